/*
 * Sends a helpdesk message with a title and body and reports the server's answer. doInBackground
 * encrypts a JSON object holding the session id, judul and pesan and posts it to hd_sent.php.
 * onPostExecute dismisses the progress dialog shown in onPreExecute and decrypts the token and
 * data fields of the reply. Inputs and results pass through static fields of
 * FragmentHelpdeskPesan.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentHelpdeskPesan;

import org.json.JSONException;
import org.json.JSONObject;

public final class HelpdeskSendTask extends AsyncTask<Void, Void, Void> {

    private FragmentHelpdeskPesan fragment;

    HelpdeskSendTask(FragmentHelpdeskPesan fragment) {
        this.fragment = fragment;
    }

    private Void sendMessage() {
        try {
            JSONObject jsonObj = new JSONObject();
            // The session id is taken as already stored in FragmentHelpdeskPesan; this task does
            // not reload it from the SESSIONID preference.
            jsonObj.put("sesid", FragmentHelpdeskPesan.getSessionId());
            jsonObj.put("judul", FragmentHelpdeskPesan.getJudulText());
            jsonObj.put("pesan", FragmentHelpdeskPesan.getPesanText());
            String payload = jsonObj.toString();
            FragmentHelpdeskPesan.encryptedPayload = fragment.helper.encryptToHex(payload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e2) {
            e2.toString();
        }
        FragmentHelpdeskPesan.responseData = PpobHelper.postForm("http://android.ppob.example/trx/api_test/" + "hd_sent.php", FragmentHelpdeskPesan.encryptedPayload);
        return null;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        FragmentHelpdeskPesan.progressDialog = new ProgressDialog(fragment.getActivity());
        FragmentHelpdeskPesan.progressDialog.setMessage("Mengirim Pesan...");
        FragmentHelpdeskPesan.progressDialog.setCancelable(false);
        FragmentHelpdeskPesan.progressDialog.show();
    }

    protected final Void doInBackground(Void[] voidArr) {
        return sendMessage();
    }

    protected final void onPostExecute(Void voidR) {
        super.onPostExecute(voidR);
        if (FragmentHelpdeskPesan.progressDialog.isShowing()) {
            FragmentHelpdeskPesan.progressDialog.dismiss();
        }
        if (FragmentHelpdeskPesan.responseData.equals("")) {
            fragment.helper.showAlert(fragment.getActivity(), "Tidak ada respon dari server");
        } else {
            try {
                JSONObject dbResponseObj = new JSONObject(FragmentHelpdeskPesan.responseData);
                FragmentHelpdeskPesan.token = fragment.helper.decryptToString(dbResponseObj.getString("token"));
                // A parse or decrypt failure on either field sets token to null, and the check
                // below reports that as no response.
                FragmentHelpdeskPesan.result = fragment.helper.decryptToString(dbResponseObj.getString("data"));
            } catch (JSONException e) {
                e.toString();
                FragmentHelpdeskPesan.token = null;
            } catch (Exception ex) {
                ex.toString();
                FragmentHelpdeskPesan.token = null;
            }
            String token = FragmentHelpdeskPesan.token;
            if (token == null) {
                fragment.helper.showAlert(fragment.getActivity(), "Tidak ada respon dari server");
                return;
            }
            if (token.equals("OPEN")) {
                // With an open session, only a data value of NOK counts as a failure; any other
                // value is treated as sent and calls openInfo.
                if (FragmentHelpdeskPesan.result.equals("NOK")) {
                    PpobHelper.showAlert(fragment.getActivity(), "Maaf, pesan gagal dikirim");
                    return;
                }
                fragment.openInfo(fragment);
                return;
            }
            // Any token other than OPEN or null is taken as an expired session and starts the
            // logout.
            fragment.helper.startLogout(fragment.getActivity(), fragment.getActivity(), fragment.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
        }
    }
}
