/*
 * Background task that feeds populateOperators from the server. It posts the static
 * FragmentBeliPulsa.requestPayload, which the caller must fill beforehand, and stores the reply in
 * lastPayload. On the main thread it passes the decrypted JSON to populateOperators when the ACK
 * is OK, and null for a non-OK or empty reply. Its byte-taking constructor is public, so code
 * outside this package can start it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.obtanor.FragmentBeliPulsa;

import org.json.JSONObject;

public final class PulsaPurchaseCheckTask extends AsyncTask<Void, String, Void> {
    private FragmentBeliPulsa fragment;

    private PulsaPurchaseCheckTask(FragmentBeliPulsa fragment) {
        this.fragment = fragment;
    }

    // the byte argument is unused
    public PulsaPurchaseCheckTask(FragmentBeliPulsa fragment, byte unused) {
        this(fragment);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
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
            // A null lastPayload throws on toString and goes to the catch.
            if (!FragmentBeliPulsa.lastPayload.toString().trim().equals("")) {
                String hasil = this.fragment.helper.decryptToString(FragmentBeliPulsa.lastPayload);
                Log.i("appdebug", "Hasil CURL Real Beli :" + hasil);

                jo = new JSONObject(hasil);
                // The ACK is trimmed and upper-cased before the check. The whole decrypted reply
                // is passed on for populateOperators to parse.
                if (jo.getString("ACK").trim().toUpperCase().equals("OK")) {
                    FragmentBeliPulsa.populateOperators(this.fragment, hasil);
                } else {
                    FragmentBeliPulsa.populateOperators(this.fragment, null);
                }
            } else {
                FragmentBeliPulsa.populateOperators(this.fragment, null);
            }
        } catch (Exception e) {
            // Unlike the denomination and price tasks, an exception here only prints the trace.
            // populateOperators is not called, so whatever it last set stays in place.
            e.printStackTrace();
        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // The progress dialog is stored on the fragment, so this task and the other pulsa tasks
        // each replace that reference.
        this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity());
        this.fragment.progressDialog.setMessage("Pengecekan Data...");
        this.fragment.progressDialog.setCancelable(false);
        this.fragment.progressDialog.show();
    }

}
