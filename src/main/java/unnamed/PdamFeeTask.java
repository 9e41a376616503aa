/*
 * Fetches the member fee for the chosen PDAM product and shows it in feeMemberText.
 * PdamProductSelectListener puts the encrypted fee request into the static requestData and then
 * executes this task. The task posts that request off the UI thread and decrypts the reply in
 * onPostExecute. It shares the static requestData and responseData fields and the fragment's
 * progressDialog with the other PDAM tasks.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.obtanor.FragmentBayarDialogPDAM;

import org.json.JSONObject;

public final class PdamFeeTask extends AsyncTask<Void, Void, Void> {

    private FragmentBayarDialogPDAM pdamDialog;

    private PdamFeeTask(FragmentBayarDialogPDAM pdamDialog) {
        this.pdamDialog = pdamDialog;
    }

    // The byte argument is only a marker and is not used.
    PdamFeeTask(FragmentBayarDialogPDAM pdamDialog, byte ignored) {
        this(pdamDialog);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        FragmentBayarDialogPDAM.responseData = pdamDialog.paymentHelper.postGzip(FragmentBayarDialogPDAM.apiUrl, FragmentBayarDialogPDAM.requestData);
        return null;
    }

    @Override
    protected final void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        if (pdamDialog.progressDialog.isShowing()) {
            pdamDialog.progressDialog.dismiss();
        }

        try {
            Log.i("paydev", "Hasil :" + FragmentBayarDialogPDAM.responseData);
            if (!FragmentBayarDialogPDAM.responseData.toString().trim().equals("")) {
                String decData = pdamDialog.paymentHelper.decryptToString(FragmentBayarDialogPDAM.responseData);
                Log.i("paydev", "Hasil CURL get Fee PDAM :" + decData);
                if (decData != null) {
                    JSONObject resObject = new JSONObject(decData);
                    // ACK is compared after trimming but without upper-casing, so only an exact OK
                    // updates the fee. Any other ACK keeps the old fee text and shows no message.
                    if (resObject.getString("ACK").trim().equals("OK")) {
                        // The trimmed fee passes through formatRupiah before display. A missing
                        // fee key throws and leads to the connection toast.
                        pdamDialog.feeMemberText.setText(FragmentBayarDialogPDAM.formatRupiah(resObject.getString("fee").trim()));
                    }
                }
            } else {
                Toast.makeText(pdamDialog.getActivity(), "Maaf, ada masalah koneksi, Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(pdamDialog.getActivity(), "Maaf, ada masalah koneksi, Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        pdamDialog.progressDialog = new ProgressDialog(pdamDialog.getActivity());
        pdamDialog.progressDialog.setMessage("Loading Data...");
        pdamDialog.progressDialog.setCancelable(false);
        pdamDialog.progressDialog.show();
    }
}
