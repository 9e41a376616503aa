/*
 * Checks the user's group with the server before a transfer, then validates the transfer form and,
 * if it passes, starts TransferFormTask. onPreExecute disables the continue button and shows a
 * progress dialog. doInBackground posts the encrypted session id. onPostExecute decodes the token
 * and group id, branches on them, and re-enables the button at the end. Request, reply, token,
 * group id and form text are all shared through static fields of FragmentTransfer.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obtanor.FragmentTransfer;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferUserTypeTask extends AsyncTask<Void, Void, Void> {

    private FragmentTransfer fragment;

    TransferUserTypeTask(FragmentTransfer fragment) {
        this.fragment = fragment;
    }

    private Void requestGroupName() {
        try {
            JSONObject jsonParam = new JSONObject();
            // The session id is used as FragmentTransfer already holds it, not reloaded from
            // preferences.
            jsonParam.put("sesid", FragmentTransfer.getSessionId());
            String payload = jsonParam.toString();
            FragmentTransfer.requestData = this.fragment.util.encryptToHex(payload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        // The reply is stored statically for onPostExecute.
        FragmentTransfer.responseData = this.fragment.util.postGzip("http://app.payment-service.example/trx/api_test/group_name.php", FragmentTransfer.requestData);
        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return requestGroupName();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (FragmentTransfer.progressDialog.isShowing()) {
            FragmentTransfer.progressDialog.dismiss();
        }
        // Parsing comes before the empty check here, so an empty or unparseable reply fails inside
        // the try block.
        try {
            JSONObject jsonRootObject = new JSONObject(FragmentTransfer.responseData);
            FragmentTransfer.token = this.fragment.util.decryptToString(jsonRootObject.getString("token"));
            FragmentTransfer.setIdGroup(this.fragment.util.decryptToString(jsonRootObject.getString("data")));
        } catch (JSONException e) {
            e.toString();
            // A parse or decrypt failure is signalled by blanking responseData, which the empty
            // check below turns into the no-response alert.
            FragmentTransfer.responseData = "";
        } catch (Exception e) {
            e.toString();
            FragmentTransfer.responseData = "";
        }
        if (FragmentTransfer.responseData.equals("")) {
            PpobHelper.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server" );
        } else {
            // OPEN means the session is valid; any other token leads to the logout branch further
            // down.
            if (FragmentTransfer.token.equals("OPEN")) {
                // Group id 4 gets an alert and the form is never read.
                if (FragmentTransfer.getIdGroup().equals("4")) {
                    PpobHelper.showAlert(this.fragment.getActivity(), "Maaf, fitur ini hanya untuk USER TERDAFTAR / REGISTERED");
                } else {
                    // The form's current text is copied into static fields before it is checked.
                    FragmentTransfer.destinationText = FragmentTransfer.destinationInput.getText().toString();
                    FragmentTransfer.amountText = FragmentTransfer.amountInput.getText().toString();
                    FragmentTransfer.noteText = FragmentTransfer.noteInput.getText().toString();
                    FragmentTransfer.pinText = FragmentTransfer.pinInput.getText().toString();

                    boolean cancel = false;

                    // The checks run in order (destination, amount, PIN) and stop at the first
                    // empty field, so only one toast appears. For example, with both destination
                    // and PIN empty, only the destination toast is shown. The note may be left
                    // empty.
                    if (FragmentTransfer.destinationText.length() == 0) {
                        cancel = true;
                        Toast.makeText(this.fragment.getActivity(), "Isi rekening tujuan.", Toast.LENGTH_SHORT).show();
                    } else if (FragmentTransfer.amountText.length() == 0) {
                        cancel = true;
                        Toast.makeText(this.fragment.getActivity(), "Isi jumlah nominal.", Toast.LENGTH_SHORT).show();
                    } else if (FragmentTransfer.pinText.length() == 0) {
                        cancel = true;
                        Toast.makeText(this.fragment.getActivity(), "Isi PIN Anda.", Toast.LENGTH_SHORT).show();
                    }

                    if (!cancel) {
                        // The network is checked again before the second request starts.
                        if (this.fragment.util.isNetworkAvailable(this.fragment.getActivity())) {
                            new TransferFormTask(this.fragment).execute();
                        } else {
                            this.fragment.util.showAlert(this.fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
                        }
                    }
                }
            } else {
                this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentTransfer.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
            }
        }
        // Reached after each branch above, so the button disabled in onPreExecute is usable again
        // after an alert, a failed validation, a started TransferFormTask or a logout.
        FragmentTransfer.continueButton.setEnabled(true);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The button stays disabled until onPostExecute, which blocks a second tap while this
        // request runs.
        FragmentTransfer.getContinueButton().setEnabled(false);
        FragmentTransfer.progressDialog = new ProgressDialog(this.fragment.getActivity());
        // Non-cancelable, and stored statically so onPostExecute can dismiss it.
        FragmentTransfer.progressDialog.setMessage("Cek Tipe User...");
        FragmentTransfer.progressDialog.setCancelable(false);
        FragmentTransfer.progressDialog.show();
    }
}
