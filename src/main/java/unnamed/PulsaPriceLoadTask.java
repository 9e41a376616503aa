/*
 * Background task that fetches the price of the chosen pulsa product and shows it in hargaView.
 * PulsaProductSelectedListener first stores the encrypted getharga request in the static
 * FragmentBeliPulsa.requestPayload. doInBackground posts it and stores the reply in lastPayload, a
 * static field shared with the other pulsa tasks. onPostExecute decrypts the reply and reads its
 * ACK.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.obtanor.FragmentBeliPulsa;

import org.json.JSONObject;

public final class PulsaPriceLoadTask extends AsyncTask<Void, String, Void> {
    private FragmentBeliPulsa fragment;

    private PulsaPriceLoadTask(FragmentBeliPulsa fragment) {
        this.fragment = fragment;
    }

    // the byte argument is unused
    PulsaPriceLoadTask(FragmentBeliPulsa fragment, byte unused) {
        this(fragment);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        // Because lastPayload is shared, onPostExecute reads whatever the most recent pulsa task
        // wrote there.
        FragmentBeliPulsa.lastPayload = PpobHelper.postGzip(FragmentBeliPulsa.apiUrl, FragmentBeliPulsa.requestPayload);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }

        try {
            Log.i("appdebug", "Hasil :" + FragmentBeliPulsa.lastPayload);

            JSONObject jo;
            // A null lastPayload throws on toString and ends in the catch, which clears the price.
            if (!FragmentBeliPulsa.lastPayload.toString().trim().equals("")) {
                String hasil = this.fragment.helper.decryptToString(FragmentBeliPulsa.lastPayload);
                Log.i("appdebug", "Hasil CURL harga :" + hasil);
                jo = new JSONObject(hasil);
                if (jo.getString("ACK").trim().toUpperCase().equals("OK")) {
                    // The ACK is trimmed and upper-cased before the check, so a lowercase "ok"
                    // also counts as success.
                    String price = jo.getString("harga");
                    // A harga of "5000" is shown as "Rp 5000,- ", and PulsaNextClickListener
                    // strips that back to "5000".
                    this.fragment.hargaView.setText("Rp " + price + ",- ");
                } else {
                    // "Rp " on its own marks a missing price; it strips to an empty string.
                    this.fragment.hargaView.setText("Rp ");
                }
            } else {
                this.fragment.hargaView.setText("Rp ");
            }
        } catch (Exception e) {
            // Errors clear the price as a failed reply does, so the previous product's price is
            // not kept.
            e.printStackTrace();
            this.fragment.hargaView.setText("Rp ");
        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity());
        this.fragment.progressDialog.setMessage("Pengecekan Data...");
        this.fragment.progressDialog.setCancelable(false);
        this.fragment.progressDialog.show();
    }
}
