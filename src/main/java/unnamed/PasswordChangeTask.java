/*
 * Sends a password-change request off the UI thread and turns the reply into an alert or a logout.
 * onPreExecute shows a non-cancelable progress dialog. doInBackground builds a JSON body from the
 * session id and the old and new passwords, encrypts it to hex and posts it. onPostExecute then
 * decrypts the token, data and message fields of the reply. Request, response and dialog all live
 * in static fields of FragmentProfilePassword rather than in the task, so every task working with
 * that class shares them.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentProfilePassword;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordChangeTask extends AsyncTask<Void, Void, Void> {

    private FragmentProfilePassword fragment;

    PasswordChangeTask(FragmentProfilePassword fragment) {
        this.fragment = fragment;
    }

    private Void requestPasswordChange() {
        try {
            JSONObject jsonParam = new JSONObject();
            // The session id is re-read from preferences on every run, falling back to an empty
            // string when none is stored.
            FragmentProfilePassword.setSessionId(FragmentProfilePassword.getPrefs().getString("SESSIONID", ""));
            jsonParam.put("sesid", FragmentProfilePassword.getSessionId());
            jsonParam.put("passwordlama", FragmentProfilePassword.getOldPass());
            jsonParam.put("passwordbaru", FragmentProfilePassword.getNewPass());
            String payload = jsonParam.toString();
            FragmentProfilePassword.requestData = this.fragment.util.encryptToHex(payload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        // The reply string is kept in a static field for onPostExecute, which runs on the UI
        // thread after this method returns.
        FragmentProfilePassword.responseData = this.fragment.util.postGzip("http://app.payment-service.example/trx/api_test/profile_password.php", FragmentProfilePassword.requestData);
        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return requestPasswordChange();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The dialog stored by onPreExecute is closed before any alert or logout is shown.
        if (FragmentProfilePassword.progressDialog.isShowing()) {
            FragmentProfilePassword.progressDialog.dismiss();
        }
        // An empty reply goes straight to the no-response alert without any parsing.
        if (FragmentProfilePassword.responseData.equals("")) {
            PpobHelper.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server" );
        } else {
            try {
                JSONObject jsonRootObject = new JSONObject(FragmentProfilePassword.responseData);
                FragmentProfilePassword.pendingToken = this.fragment.util.decryptToString(jsonRootObject.getString("token"));
                FragmentProfilePassword.result = this.fragment.util.decryptToString(jsonRootObject.getString("data"));
                FragmentProfilePassword.message = this.fragment.util.decryptToString(jsonRootObject.getString("pesan"));
            } catch (JSONException e) {
                e.toString();
                // Clearing the token on a parse or decrypt failure sends control into the
                // no-response branch below.
                FragmentProfilePassword.pendingToken = null;
            } catch (Exception e) {
                e.toString();
                FragmentProfilePassword.pendingToken = null;
            }
            if (FragmentProfilePassword.pendingToken == null) {
                PpobHelper.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
            } else if (FragmentProfilePassword.pendingToken.equals("OPEN")) {
                if (FragmentProfilePassword.result.equals("OK")) {
                    this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentProfilePassword.getPrefs(), FragmentProfilePassword.message);
                } else {
                    PpobHelper.showAlert(this.fragment.getActivity(), FragmentProfilePassword.message);
                }
            } else {
                // Every token other than OPEN is treated as an expired session and forces a
                // logout.
                this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentProfilePassword.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog goes into a static field so onPostExecute can dismiss it; because it is not
        // cancelable, the back key cannot close it mid-request.
        FragmentProfilePassword.progressDialog = new ProgressDialog(this.fragment.getActivity());
        FragmentProfilePassword.progressDialog.setMessage("Sedang proses...");
        FragmentProfilePassword.progressDialog.setCancelable(false);
        FragmentProfilePassword.progressDialog.show();
    }
}
