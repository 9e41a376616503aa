/*
 * Fetches the account balance off the UI thread and shows it in FragmentCekRekening. onPreExecute
 * opens a modal progress dialog. fetchBalance posts a sesid request and fills the fragment's
 * static saldoText, saldo, username and token. onPostExecute closes the dialog and picks one of
 * three outcomes from those statics. They are the only channel between the background and UI
 * steps, and an empty saldoText marks any failure.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.obtanor.FragmentCekRekening;

import org.json.JSONException;
import org.json.JSONObject;

public final class BalanceLoadTask extends AsyncTask {

    private FragmentCekRekening rekeningFragment;

    public BalanceLoadTask(FragmentCekRekening rekening) {
        super();
        rekeningFragment = rekening;
    }

    private Void fetchBalance() {
        JSONObject requestJson = new JSONObject();
        try {
            // The session id is reread from preferences on each run, with an empty string when
            // none is stored, so the request uses whatever was saved most recently.
            FragmentCekRekening.setSessionId(FragmentCekRekening.getPrefs().getString("SESSIONID", ""));
            requestJson.put("sesid", FragmentCekRekening.getSessionId());

            String requestBody = requestJson.toString();
            String encodedBody = rekeningFragment.helper.encryptToHex(requestBody);

            // Repeat while the formatted balance is empty and the token is not empty
            do {
                // A failure anywhere in a pass jumps to the catch blocks, which set saldoText to
                // empty so onPostExecute reports no response. Such a failure can come from the
                // post, the JSON, a missing field or a saldo that is not a long.
                FragmentCekRekening.saldoText = rekeningFragment.helper.postGzip(FragmentCekRekening.saldoUrl, encodedBody);
                JSONObject responseJson = new JSONObject(FragmentCekRekening.saldoText);
                FragmentCekRekening.saldo = Long.parseLong(rekeningFragment.helper.decryptToString(responseJson.getString("saldo")));
                FragmentCekRekening.username = rekeningFragment.helper.decryptToString(responseJson.getString("username"));
                FragmentCekRekening.token = rekeningFragment.helper.decryptToString(responseJson.getString("token"));
            } while (rekeningFragment.helper.formatNumber(FragmentCekRekening.saldo, ",###").length() == 0 && FragmentCekRekening.token.length() != 0);
        } catch (JSONException ex) {
            ex.toString();
            FragmentCekRekening.saldoText = "";
        } catch (Exception ex) {
            ex.toString();
            FragmentCekRekening.saldoText = "";
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return fetchBalance();
    }

    @Override
    protected final void onPostExecute(Object object) {
        super.onPostExecute((Void) object);
        FragmentCekRekening.progressDialog.dismiss();
        // Outcomes are checked in order. Empty text means failure, a token of OPEN means the
        // balance is shown, and any other token starts the logout flow.
        if (FragmentCekRekening.saldoText.equals("")) {
            Toast.makeText(rekeningFragment.getActivity(), "Tidak ada respon dari server", Toast.LENGTH_SHORT).show();
        } else if (FragmentCekRekening.token.equals("OPEN")) {
            TextView balanceView = FragmentCekRekening.getSaldoView();
            balanceView.setText("Rp" + rekeningFragment.helper.formatNumber(FragmentCekRekening.saldo, ",###"));
        } else {
            rekeningFragment.helper.startLogout(rekeningFragment.getActivity(), rekeningFragment.getActivity(), FragmentCekRekening.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog lives in a static field of the fragment and is not cancelable, so the user
        // waits until onPostExecute dismisses it.
        FragmentCekRekening.progressDialog = new ProgressDialog(rekeningFragment.getActivity());
        FragmentCekRekening.progressDialog.setMessage("Proses...");
        FragmentCekRekening.progressDialog.setCancelable(false);
        FragmentCekRekening.progressDialog.show();
    }
}
