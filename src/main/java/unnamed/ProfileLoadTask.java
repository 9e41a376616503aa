/*
 * Loads the member profile off the UI thread and shows it on the profile screen. onPreExecute
 * shows a non-cancelable dialog. doInBackground posts the encrypted session id. onPostExecute
 * decrypts the token plus five profile fields from the reply. The decoded values are staged in
 * static fields of FragmentProfile and copied into its text views only when the token is OPEN. Any
 * other token, or a failed decode, leads to a logout or an alert instead.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentProfile;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileLoadTask extends AsyncTask<Void, Void, Void> {

    private FragmentProfile fragment;

    public ProfileLoadTask(FragmentProfile fragment) {
        this.fragment = fragment;
    }

    private Void requestProfile() {
        try {
            JSONObject jsonParam = new JSONObject();
            // The session id is re-read from preferences on every load, or an empty string if none
            // is saved.
            FragmentProfile.setSessionId(FragmentProfile.getPrefs().getString("SESSIONID", ""));
            jsonParam.put("sesid", FragmentProfile.getSessionId());
            String payload = jsonParam.toString();
            FragmentProfile.requestData = this.fragment.util.encryptToHex(payload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        // The reply string is stored statically for onPostExecute to parse.
        FragmentProfile.responseData = this.fragment.util.postGzip("http://app.payment-service.example/trx/api_test/profile.php", FragmentProfile.requestData);

        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return requestProfile();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (FragmentProfile.progressDialog.isShowing()) {
            FragmentProfile.progressDialog.dismiss();
        }
        // An empty reply goes straight to the no-response alert.
        if (FragmentProfile.responseData.equals("")) {
            PpobHelper.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server" );
        } else {
            try {
                JSONObject jsonRootObject = new JSONObject(FragmentProfile.responseData);
                FragmentProfile.pendingToken = this.fragment.util.decryptToString(jsonRootObject.getString("token"));
                // Username and group are upper-cased after decryption; vacc, address and date are
                // kept as decrypted.
                FragmentProfile.setUsername(this.fragment.util.decryptToString(jsonRootObject.getString("username")).toUpperCase());
                FragmentProfile.pendingVacc = this.fragment.util.decryptToString(jsonRootObject.getString("vacc"));
                FragmentProfile.pendingTipe = this.fragment.util.decryptToString(jsonRootObject.getString("group")).toUpperCase();
                FragmentProfile.pendingAlamat = this.fragment.util.decryptToString(jsonRootObject.getString("alamat"));
                FragmentProfile.pendingTgl = this.fragment.util.decryptToString(jsonRootObject.getString("tglahir"));
            } catch (JSONException e) {
                e.toString();
                // A failure on any field nulls the token, so none of the staged values reach the
                // screen.
                FragmentProfile.pendingToken = null;
            } catch (Exception e) {
                e.toString();
                FragmentProfile.pendingToken = null;
            }
            // Values decoded before a failure stay in the static fields, but the null token keeps
            // them off the views.
            if (FragmentProfile.pendingToken == null) {
                PpobHelper.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
            } else if (FragmentProfile.pendingToken.equals("OPEN")) {
                // Only on an OPEN token are the staged values written into the five views.
                FragmentProfile.getUsernameView().setText(FragmentProfile.getUsername());
                FragmentProfile.getVaccView().setText(FragmentProfile.pendingVacc);
                FragmentProfile.getTipeView().setText(FragmentProfile.pendingTipe);
                FragmentProfile.getAlamatView().setText(FragmentProfile.pendingAlamat);
                FragmentProfile.getTglView().setText(FragmentProfile.pendingTgl);
            } else {
                // Any other token is read as an expired session, and the user is logged out.
                this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentProfile.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Kept in a static field so onPostExecute can dismiss it; not cancelable while the profile
        // loads.
        FragmentProfile.progressDialog = new ProgressDialog(this.fragment.getActivity());
        FragmentProfile.progressDialog.setMessage("Membuka Data Member...");
        FragmentProfile.progressDialog.setCancelable(false);
        FragmentProfile.progressDialog.show();
    }
}
