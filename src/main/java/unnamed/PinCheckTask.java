/*
 * Checks the entered PIN with the server and, if it is accepted, starts a PaymentTask for the same
 * fragment. The session id and PIN come from static fields of FragmentPascaTagihan, and the reply,
 * token, result and progress dialog are written back there. onPreExecute shows the dialog,
 * doInBackground posts the encrypted request, and onPostExecute decides what follows.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obtanor.FragmentPascaTagihan;

import org.json.JSONException;
import org.json.JSONObject;

public final class PinCheckTask extends AsyncTask<Void, Void, Void> {

    private FragmentPascaTagihan fragment;

    PinCheckTask(FragmentPascaTagihan fragment) {
        this.fragment = fragment;
    }

    private Void requestPinCheck() {
        try {
            JSONObject jsonParam = new JSONObject();
            // The session id is used as FragmentPascaTagihan already holds it; it is not reloaded
            // from preferences here.
            jsonParam.put("sesid", FragmentPascaTagihan.getSessionId());
            jsonParam.put("pin", FragmentPascaTagihan.getPin());
            String payload = jsonParam.toString();
            String encrypted = this.fragment.util.encryptToHex(payload);
            // The post sits inside the try block, so an exception while building or encrypting the
            // body means no request is sent.
            FragmentPascaTagihan.responseData = this.fragment.util.postGzip("http://app.payment-service.example/trx/api_test/pasca_cekpin.php", encrypted);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }

        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return requestPinCheck();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (FragmentPascaTagihan.progressDialog.isShowing()) {
            FragmentPascaTagihan.progressDialog.dismiss();
        }
        if (FragmentPascaTagihan.responseData.equals("")) {
            PpobHelper.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server" );
        } else {
            try {
                JSONObject jsonRootObject = new JSONObject(FragmentPascaTagihan.responseData);
                FragmentPascaTagihan.token = this.fragment.util.decryptToString(jsonRootObject.getString("token"));
                FragmentPascaTagihan.result = this.fragment.util.decryptToString(jsonRootObject.getString("data"));
            } catch (Exception e) {
                e.toString();
                PpobHelper.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server" );
                return;
            }

            // OPEN with data OK chains into PaymentTask after another network check. OPEN with any
            // other data shows a wrong-PIN toast. Any other token forces a logout.
            if (FragmentPascaTagihan.token.equals("OPEN")) {
                if (FragmentPascaTagihan.result.equals("OK")) {
                    if (this.fragment.util.isNetworkAvailable(this.fragment.getActivity())) {
                        new PaymentTask(this.fragment).execute();
                    } else {
                        this.fragment.util.showAlert(this.fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
                    }
                } else {
                    Toast.makeText(this.fragment.getActivity(), "Maaf, PIN Anda tidak sesuai", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentPascaTagihan.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is stored statically so onPostExecute can dismiss it.
        FragmentPascaTagihan.progressDialog = new ProgressDialog(this.fragment.getActivity());
        FragmentPascaTagihan.progressDialog.setMessage("Proses Pembayaran...");
        FragmentPascaTagihan.progressDialog.setCancelable(false);
        FragmentPascaTagihan.progressDialog.show();
    }
}
