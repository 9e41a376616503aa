/*
 * Sends a PIN-change request in the background and maps the reply to an alert or a logout.
 * onPreExecute puts up a non-cancelable progress dialog. doInBackground sends the session id, old
 * PIN and new PIN as encrypted JSON. onPostExecute decrypts the token, data and message fields.
 * Every piece of request, response and dialog state sits in static fields of FragmentProfilePin,
 * where it is shared with any other task using that class.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentProfilePin;

import org.json.JSONException;
import org.json.JSONObject;

public final class PinChangeTask extends AsyncTask<Void, Void, Void> {

    private FragmentProfilePin fragment;

    PinChangeTask(FragmentProfilePin fragment) {
        this.fragment = fragment;
    }

    private Void requestPinChange() {
        try {
            JSONObject jsonParam = new JSONObject();
            // The stored session id is refreshed from preferences first; if none is saved, an
            // empty string is used.
            FragmentProfilePin.setSessionId(FragmentProfilePin.getPrefs().getString("SESSIONID", ""));
            jsonParam.put("sesid", FragmentProfilePin.getSessionId());
            jsonParam.put("pinlama", FragmentProfilePin.getOldPin());
            jsonParam.put("pinbaru", FragmentProfilePin.getNewPin());
            String payload = jsonParam.toString();
            FragmentProfilePin.requestData = this.fragment.util.encryptToHex(payload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        // The reply is parked in a static field because onPostExecute receives no result from this
        // method.
        FragmentProfilePin.responseData = this.fragment.util.postGzip("http://app.payment-service.example/trx/api_test/profile_pin.php", FragmentProfilePin.requestData);
        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return requestPinChange();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (FragmentProfilePin.progressDialog.isShowing()) {
            FragmentProfilePin.progressDialog.dismiss();
        }
        // An empty reply skips parsing and shows the no-response alert.
        if (FragmentProfilePin.responseData.equals("")) {
            PpobHelper.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
        } else {
            try {
                JSONObject jsonRootObject = new JSONObject(FragmentProfilePin.responseData);
                FragmentProfilePin.pendingToken = this.fragment.util.decryptToString(jsonRootObject.getString("token"));
                FragmentProfilePin.result = this.fragment.util.decryptToString(jsonRootObject.getString("data"));
                FragmentProfilePin.message = this.fragment.util.decryptToString(jsonRootObject.getString("pesan"));
            } catch (JSONException e) {
                e.toString();
                // Any failure while parsing or decrypting nulls the token, which selects the
                // no-response branch below.
                FragmentProfilePin.pendingToken = null;
            } catch (Exception e) {
                e.toString();
                FragmentProfilePin.pendingToken = null;
            }
            if (FragmentProfilePin.pendingToken == null) {
                PpobHelper.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
            } else if (FragmentProfilePin.pendingToken.equals("OPEN")) {
                if (FragmentProfilePin.result.equals("OK")) {
                    this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentProfilePin.getPrefs(), FragmentProfilePin.message);
                } else {
                    PpobHelper.showAlert(this.fragment.getActivity(), FragmentProfilePin.message);
                }
            } else {
                // Any token other than OPEN is handled as a lapsed session, and the user is logged
                // out.
                this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentProfilePin.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Stored statically so onPostExecute can close it; non-cancelable so the user cannot
        // dismiss it while the request runs.
        FragmentProfilePin.progressDialog = new ProgressDialog(this.fragment.getActivity());
        FragmentProfilePin.progressDialog.setMessage("Sedang proses...");
        FragmentProfilePin.progressDialog.setCancelable(false);
        FragmentProfilePin.progressDialog.show();
    }
}
