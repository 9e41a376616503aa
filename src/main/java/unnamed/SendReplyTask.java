/*
 * Posts a helpdesk reply and reports the outcome. sendReply builds a JSON body with sesid, cs,
 * notiket and pesan from FragmentHelpdeskBalas, stores its encoded form in the static requestData
 * and posts it. The raw reply lands in the static responseData. onPostExecute decrypts token and
 * data from it and chooses between an alert, the info screen via openInfo, or logout.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentHelpdeskBalas;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendReplyTask extends AsyncTask {

    private FragmentHelpdeskBalas balasFragment;

    SendReplyTask(FragmentHelpdeskBalas balas) {
        super();
        balasFragment = balas;
    }

    private Void sendReply() {
        try {
            JSONObject replyJson = new JSONObject();
            String sessionId = FragmentHelpdeskBalas.getPrefs().getString("SESSIONID", "");
            FragmentHelpdeskBalas.setSessionId(sessionId);
            replyJson.put("sesid", FragmentHelpdeskBalas.getSessionId());
            replyJson.put("cs", FragmentHelpdeskBalas.getCsName());
            replyJson.put("notiket", FragmentHelpdeskBalas.getTicketNumber());
            replyJson.put("pesan", FragmentHelpdeskBalas.getPesanText());

            String replyBody = replyJson.toString();
            FragmentHelpdeskBalas.requestData = balasFragment.helper.encryptToHex(replyBody);
        } catch (JSONException ex) {
            ex.toString();
        } catch (Exception ex) {
            ex.toString();
        }

        FragmentHelpdeskBalas.responseData = balasFragment.helper.postGzip("http://android.mobilepay.example/trx/dev_test/hd_reply.php", FragmentHelpdeskBalas.requestData);
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return sendReply();
    }

    @Override
    protected final void onPostExecute(Object object)
    {
        super.onPostExecute((Void)object);
        // The dialog is dismissed only if it is still showing, and before any alert, so it never
        // sits over the result.
        if (FragmentHelpdeskBalas.progressDialog.isShowing()) FragmentHelpdeskBalas.progressDialog.dismiss();
        if (FragmentHelpdeskBalas.responseData.equals("")) {
            balasFragment.helper.showAlert(balasFragment.getActivity(), "Tidak ada respon dari server");
        } else {

            try {
                JSONObject replyCsJson = new JSONObject(FragmentHelpdeskBalas.responseData);
                FragmentHelpdeskBalas.token = balasFragment.helper.decryptToString(replyCsJson.getString("token"));
                FragmentHelpdeskBalas.result = balasFragment.helper.decryptToString(replyCsJson.getString("data"));
            } catch (JSONException ex) {
                ex.toString();
                // A parse or decrypt failure sets token to null, which the check below turns into
                // the no-response alert. This also clears any token left from an earlier run.
                FragmentHelpdeskBalas.token = null;
            } catch (Exception ex) {
                ex.toString();
                FragmentHelpdeskBalas.token = null;
            }
            if (FragmentHelpdeskBalas.token == null) {
                balasFragment.helper.showAlert(balasFragment.getActivity(), "Tidak ada respon dari server");
            } else if (FragmentHelpdeskBalas.token.equals("OPEN")) {
                // With token OPEN, a data value of NOK shows the failed-send alert, and any other
                // value counts as success and opens the info screen.
                if (FragmentHelpdeskBalas.result.equals("NOK")) {
                    balasFragment.helper.showAlert(balasFragment.getActivity(), "Maaf, pesan gagal dikirim");
                } else {
                    FragmentHelpdeskBalas.openInfo(balasFragment);
                }
            } else {
                // Any token other than OPEN starts the logout flow with the stored preferences.
                balasFragment.helper.startLogout(balasFragment.getActivity(), balasFragment.getActivity(), FragmentHelpdeskBalas.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        FragmentHelpdeskBalas.progressDialog = new ProgressDialog(balasFragment.getActivity());
        FragmentHelpdeskBalas.progressDialog.setMessage("Mengirim Pesan...");
        FragmentHelpdeskBalas.progressDialog.setCancelable(false);
        FragmentHelpdeskBalas.progressDialog.show();
    }
}
