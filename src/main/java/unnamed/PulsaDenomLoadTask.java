/*
 * Background task that fetches the denominations for a chosen pulsa product and refills the
 * denomination list. PulsaDenomSelectedListener starts it after storing the encrypted getdenom
 * request in the static FragmentBeliPulsa.requestPayload. doInBackground posts that request and
 * writes the reply to the static lastPayload, which the price and operator tasks also write.
 * onPostExecute passes the decrypted JSON to populateDenoms when the ACK is OK, and null
 * otherwise.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.obtanor.FragmentBeliPulsa;

import org.json.JSONObject;

public final class PulsaDenomLoadTask extends AsyncTask<Void, String, Void> {
    private FragmentBeliPulsa fragment;

    private PulsaDenomLoadTask(FragmentBeliPulsa fragment) {
        this.fragment = fragment;
    }

    // the byte argument is unused
    PulsaDenomLoadTask(FragmentBeliPulsa fragment, byte unused) {
        this(fragment);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        // requestPayload is read when this runs, not when the task is created, so a listener that
        // rewrites the field before this point changes what gets sent.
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
            // A null lastPayload throws on toString and lands in the catch below, which also
            // clears the list.
            if (!FragmentBeliPulsa.lastPayload.toString().trim().equals("")) {
                String hasil = this.fragment.helper.decryptToString(FragmentBeliPulsa.lastPayload);
                Log.i("appdebug", "Hasil CURL Denom :" + hasil);

                jo = new JSONObject(hasil);
                if (jo.getString("ACK").trim().toUpperCase().equals("OK")) {
                    // The whole decrypted reply is passed on, and populateDenoms parses it.
                    FragmentBeliPulsa.populateDenoms(this.fragment, hasil);
                } else {
                    FragmentBeliPulsa.populateDenoms(this.fragment, null);
                }
            } else {
                FragmentBeliPulsa.populateDenoms(this.fragment, null);
            }
        } catch (Exception e) {
            // Errors reset the list as a failed reply does, so the spinner does not keep the
            // previous operator's denominations.
            e.printStackTrace();
            FragmentBeliPulsa.populateDenoms(this.fragment, null);
        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // The dialog is stored on the fragment, and onPostExecute dismisses it through that same
        // field.
        this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity());
        this.fragment.progressDialog.setMessage("Pengecekan Data...");
        this.fragment.progressDialog.setCancelable(false);
        this.fragment.progressDialog.show();
    }

}
