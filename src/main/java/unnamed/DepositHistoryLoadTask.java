/*
 * Fetches the deposit history in the background and, on success, replaces the content frame with
 * FragmentIsiDepositHistory. onPreExecute disables the history button and shows a non-cancelable
 * progress dialog. doInBackground encrypts a JSON request holding the session id and posts it.
 * onPostExecute decrypts the token and data fields of the reply. Intermediate values live in
 * static fields of FragmentIsiDeposit, and depositResponse is also written by
 * DepositTicketRequestTask.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obtanor.FragmentIsiDeposit;
import com.obtanor.FragmentIsiDepositHistory;
import com.obtanor.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class DepositHistoryLoadTask extends AsyncTask<Void, Void, Void> {

    private FragmentIsiDeposit fragment;

    DepositHistoryLoadTask(FragmentIsiDeposit fragment) {
        this.fragment = fragment;
    }

    private Void fetchDepositHistory() {
        try {
            JSONObject jsonObj = new JSONObject();
            // The session id is reloaded from the SESSIONID preference, empty if absent, and
            // stored in the static field before it goes into the request.
            FragmentIsiDeposit.setSessionId(FragmentIsiDeposit.getPrefs().getString("SESSIONID", ""));
            jsonObj.put("sesid", FragmentIsiDeposit.getSessionId());
            String payload = jsonObj.toString();
            FragmentIsiDeposit.encryptedPayload = fragment.helper.encryptToHex(payload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e2) {
            e2.toString();
        }
        // The reply text lands in the shared depositResponse field, which onPostExecute reads on
        // the UI thread after this returns.
        FragmentIsiDeposit.depositResponse = PpobHelper.postForm("http://android.ppob.example/trx/api_test/" + "deposit_history.php", FragmentIsiDeposit.encryptedPayload);
        return null;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        FragmentIsiDeposit.getHistoryButton().setEnabled(false);
        FragmentIsiDeposit.progressDialog = new ProgressDialog(fragment.getActivity());
        FragmentIsiDeposit.progressDialog.setMessage("Sedang proses...");
        FragmentIsiDeposit.progressDialog.setCancelable(false);
        FragmentIsiDeposit.progressDialog.show();
    }

    protected final Void doInBackground(Void[] voidArr) {
        return fetchDepositHistory();
    }

    protected final void onPostExecute(Void voidR) {
        super.onPostExecute(voidR);
        if (FragmentIsiDeposit.progressDialog.isShowing()) {
            FragmentIsiDeposit.progressDialog.dismiss();
        }
        if (FragmentIsiDeposit.depositResponse.equals("")) {
            fragment.helper.showAlert(fragment.getActivity(), "Tidak ada respon dari server");
        } else {
            try {
                JSONObject dbResponseObj = new JSONObject(FragmentIsiDeposit.depositResponse);
                // The token and data fields are each encrypted on their own and decrypted with the
                // helper. Any parse or decrypt failure sets tokenStatus to null, so the check
                // below reports no response.
                FragmentIsiDeposit.tokenStatus = fragment.helper.decryptToString(dbResponseObj.getString("token"));
                FragmentIsiDeposit.historyData = fragment.helper.decryptToString(dbResponseObj.getString("data"));
            } catch (JSONException e) {
                e.toString();
                FragmentIsiDeposit.tokenStatus = null;
            } catch (Exception ex) {
                ex.toString();
                FragmentIsiDeposit.tokenStatus = null;
            }
            // tokenStatus selects the outcome. Null means no usable reply, OPEN means a live
            // session and shows the history, and any other value starts a logout with the
            // session-expired message.
            if (FragmentIsiDeposit.tokenStatus == null) {
                fragment.helper.showAlert(fragment.getActivity(), "Tidak ada respon dari server");
            } else if (FragmentIsiDeposit.tokenStatus.equals("OPEN")) {
                Bundle args = new Bundle();
                // The decrypted history string is handed to the history fragment under the key
                // USERNAME.
                args.putString("USERNAME", FragmentIsiDeposit.historyData);

                Fragment depositFragment = new FragmentIsiDepositHistory();
                depositFragment.setArguments(args);
                FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, depositFragment);
                fragmentTransaction.commit();
            } else {
                fragment.helper.startLogout(fragment.getActivity(), fragment.getActivity(), FragmentIsiDeposit.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
            }
        }
        // No branch above returns early, so the button disabled in onPreExecute is enabled again
        // after each reply is handled.
        FragmentIsiDeposit.getHistoryButton().setEnabled(true);
    }
}
