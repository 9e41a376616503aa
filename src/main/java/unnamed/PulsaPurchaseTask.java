/*
 * Sends the prepared purchase request of FragmentBeliPulsaKonfirmasi and acts on the reply. The
 * static requestData must be set before execute, since doInBackground only posts it and stores the
 * reply in the static responseData. onPostExecute closes the progress dialog and decrypts the
 * reply as JSON. On ACK OK it saves the transaction from the confirmation screen's fields and
 * opens FragmentBeliBayarStatus with the PESAN message; otherwise it only shows a toast.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.obtanor.FragmentBeliBayarStatus;
import com.obtanor.FragmentBeliPulsaKonfirmasi;
import com.obtanor.R;

import org.json.JSONObject;

public final class PulsaPurchaseTask extends AsyncTask {

    private FragmentBeliPulsaKonfirmasi confirmFragment;

    private PulsaPurchaseTask(FragmentBeliPulsaKonfirmasi konfirmasi) {
        super();
        confirmFragment = konfirmasi;
    }

    /**
     * The byte parameter is ignored; this package-visible constructor only delegates to the
     * private one.
     */
    PulsaPurchaseTask(FragmentBeliPulsaKonfirmasi konfirmasi, byte paramByte) {
        this(konfirmasi);
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        FragmentBeliPulsaKonfirmasi.responseData = confirmFragment.helper.postGzip(FragmentBeliPulsaKonfirmasi.apiUrl, FragmentBeliPulsaKonfirmasi.requestData);
        return null;
    }

    @Override
    protected final void onPostExecute(Object object) {
        super.onPostExecute((Void) object);
        if (confirmFragment.progressDialog.isShowing()) confirmFragment.progressDialog.dismiss();

        try {
            // A reply that is blank after trimming is treated as a connection problem. Any
            // exception later in this block, such as a reply that is not JSON or lacks ACK or
            // PESAN, gives the same toast.
            if (!FragmentBeliPulsaKonfirmasi.responseData.toString().trim().equals("")) {
                String decryptedResult = confirmFragment.helper.decryptToString(FragmentBeliPulsaKonfirmasi.responseData);
                Log.i("tester", "Hasil CURL Real Beli :" + decryptedResult);

                JSONObject responseJson = new JSONObject(decryptedResult);
                // ACK is trimmed and upper-cased before the comparison, so ok or Ok with
                // surrounding spaces also counts as success.
                if (responseJson.getString("ACK").trim().toUpperCase().equals("OK")) {
                    String kodeTrx = confirmFragment.kodeTrxView.getText().toString().trim();
                    String layanan = confirmFragment.produkView.getText().toString().trim();
                    String number = confirmFragment.nominalView.getText().toString().trim();
                    String rawHarga = confirmFragment.hargaView.getText().toString().trim();
                    String status = confirmFragment.statusView.getText().toString().trim();
                    // The price label loses its Rp prefix and its ,- suffix before saving. For
                    // example, Rp10.000,- becomes 10.000,- and then 10.000.
                    String harga = rawHarga.replace("Rp", "").trim().replace(",-", "").trim();
                    confirmFragment.pinInput.getText().toString().trim();
                    confirmFragment.sessionStore.saveTransaction(kodeTrx, layanan, number, status, harga);
                    String response = responseJson.getString("PESAN");
                    FragmentBeliPulsaKonfirmasi.showToast(confirmFragment, response);
                    Bundle bundle = new Bundle();
                    bundle.putString("pesan", response);
                    Fragment statusFragment = new FragmentBeliBayarStatus();
                    statusFragment.setArguments(bundle);
                    // The status screen replaces content_frame without a back stack entry.
                    FragmentTransaction transaction = confirmFragment.getFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_frame, statusFragment);
                    transaction.commit();
                } else {
                    String responsePesan = responseJson.getString("PESAN");
                    FragmentBeliPulsaKonfirmasi.showToast(confirmFragment, responsePesan);
                }
            } else {
                FragmentBeliPulsaKonfirmasi.showToast(confirmFragment, "Koneksi Internet Bermasalah");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FragmentBeliPulsaKonfirmasi.showToast(confirmFragment, "Koneksi Internet Bermasalah");
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        confirmFragment.progressDialog = new ProgressDialog(confirmFragment.getActivity());
        confirmFragment.progressDialog.setMessage("Loading Data...");
        confirmFragment.progressDialog.setCancelable(false);
        confirmFragment.progressDialog.show();
    }
}
