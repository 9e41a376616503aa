/*
 * Loads the helpdesk responses for the current session and adds one ticket view per entry to
 * FragmentHelpdeskRespon. onPreExecute shows a non-cancelable progress dialog, and doInBackground
 * posts the encrypted session id to hd_respon.php. onPostExecute then reads the reply. Only the
 * token is decrypted; data is read as a plain JSON array whose objects carry the ticket fields.
 * The values, including the fields of the entry being rendered, are held in static fields of
 * FragmentHelpdeskRespon.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentHelpdeskRespon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HelpdeskResponLoadTask extends AsyncTask<Void, Void, Void> {

    private FragmentHelpdeskRespon fragment;

    public HelpdeskResponLoadTask(FragmentHelpdeskRespon fragment) {
        this.fragment = fragment;
    }

    private Void fetchResponses() {
        try {
            JSONObject jsonObj = new JSONObject();
            // The session id is refreshed from the SESSIONID preference, empty if missing, before
            // it is encrypted into the request.
            FragmentHelpdeskRespon.setSessionId(FragmentHelpdeskRespon.getPrefs().getString("SESSIONID", ""));
            jsonObj.put("sesid", FragmentHelpdeskRespon.getSessionId());
            String payload = jsonObj.toString();
            FragmentHelpdeskRespon.requestData = fragment.helper.encryptToHex(payload);
        } catch (JSONException e1) {
            e1.toString();
        } catch (Exception e2) {
            e2.toString();
        }
        FragmentHelpdeskRespon.responseData = PpobHelper.postForm("http://android.ppob.example/trx/api_test/" + "hd_respon.php", FragmentHelpdeskRespon.requestData);
        return null;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        FragmentHelpdeskRespon.progressDialog = new ProgressDialog(fragment.getActivity());
        FragmentHelpdeskRespon.progressDialog.setMessage("Mengambil Data...");
        FragmentHelpdeskRespon.progressDialog.setCancelable(false);
        FragmentHelpdeskRespon.progressDialog.show();
    }

    protected final Void doInBackground(Void[] voidArr) {
        return fetchResponses();
    }

    protected final void onPostExecute(Void voidR) {
        super.onPostExecute(voidR);
        if (FragmentHelpdeskRespon.progressDialog.isShowing()) {
            FragmentHelpdeskRespon.progressDialog.dismiss();
        }
        if (FragmentHelpdeskRespon.responseData.equals("")) {
            fragment.helper.showAlert(fragment.getActivity(), "Tidak ada respon dari server");
        } else {
            try {
                JSONObject dbResponseObj = new JSONObject(FragmentHelpdeskRespon.responseData);
                FragmentHelpdeskRespon.token = fragment.helper.decryptToString(dbResponseObj.getString("token"));
                // The cast expects data to be a JSONArray. If it is anything else, the
                // ClassCastException is caught below and, like a JSON or decrypt error, sets token
                // to null.
                FragmentHelpdeskRespon.responseArray = (JSONArray) dbResponseObj.get("data");
            } catch (JSONException e) {
                e.toString();
                FragmentHelpdeskRespon.token = null;
            } catch (Exception ex) {
                ex.toString();
                FragmentHelpdeskRespon.token = null;
            }
            String token = FragmentHelpdeskRespon.token;
            // A null token covers both an unparseable reply and a failed decrypt, and the method
            // returns before any entry is read.
            if (token == null) {
                fragment.helper.showAlert(fragment.getActivity(), "Tidak ada respon dari server");
                return;
            }
            if (token.equals("OPEN")) {
                // addTicketView is called once per entry, in the order the server listed them.
                for (int i = 0; i < FragmentHelpdeskRespon.responseArray.length(); i++) {
                    try {
                        // Each entry overwrites the same static fields. The values to render are
                        // then copied into locals and passed to addTicketView together with the
                        // fragment.
                        FragmentHelpdeskRespon.responseObject = FragmentHelpdeskRespon.responseArray.getJSONObject(i);
                        FragmentHelpdeskRespon.ticketId = FragmentHelpdeskRespon.responseObject.getString("id");
                        FragmentHelpdeskRespon.date = FragmentHelpdeskRespon.responseObject.getString("tgl");
                        FragmentHelpdeskRespon.username = FragmentHelpdeskRespon.responseObject.getString("username");
                        FragmentHelpdeskRespon.title = FragmentHelpdeskRespon.responseObject.getString("judul");
                        FragmentHelpdeskRespon.message = FragmentHelpdeskRespon.responseObject.getString("pesan");
                        FragmentHelpdeskRespon.ticketNumber = FragmentHelpdeskRespon.responseObject.getString("notiket");
                        FragmentHelpdeskRespon.status = FragmentHelpdeskRespon.responseObject.getString("status");
                        String tgl = FragmentHelpdeskRespon.date;
                        String username = FragmentHelpdeskRespon.username;
                        String judul = FragmentHelpdeskRespon.title;
                        String pesan = FragmentHelpdeskRespon.message;
                        String noTiket = FragmentHelpdeskRespon.ticketNumber;
                        String status = FragmentHelpdeskRespon.status;
                        // The JSONException is caught per entry. If the second of three entries
                        // lacks status, its earlier fields are still overwritten and its view is
                        // skipped, while the first and third are still added.
                        FragmentHelpdeskRespon.addTicketView(fragment, tgl, username, judul, pesan, noTiket, status);
                    } catch (JSONException ex) {
                        ex.toString();
                    }
                }
                return;
            }
            // Reached only when the token is neither null nor OPEN; it starts the logout with the
            // session-expired message.
            fragment.helper.startLogout(fragment.getActivity(), fragment.getActivity(), fragment.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
        }
    }
}
