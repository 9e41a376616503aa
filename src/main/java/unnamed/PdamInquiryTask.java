/*
 * Posts the encrypted PDAM inquiry from requestData and, on success, opens
 * FragmentBayarKonfirmasiPDAM in content_frame. The reply has two ACK levels: an outer one, and a
 * nested hasil JSON string with its own ACK. Only when both read OK, after trimming and
 * upper-casing, does the task build a bundle with the trxid from resultData, the selected product
 * and the full decrypted reply. Otherwise it shows the pesan from the level that failed.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.obtanor.FragmentBayarDialogPDAM;
import com.obtanor.FragmentBayarKonfirmasiPDAM;
import com.obtanor.R;

import org.json.JSONObject;

public final class PdamInquiryTask extends AsyncTask<Void, Void, Void> {

    private FragmentBayarDialogPDAM pdamDialog;

    private PdamInquiryTask(FragmentBayarDialogPDAM pdamDialog) {
        this.pdamDialog = pdamDialog;
    }

    // The byte argument is only a marker and is not used.
    PdamInquiryTask(FragmentBayarDialogPDAM pdamDialog, byte ignored) {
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
            // A blank reply is treated as a connection problem, and so is a reply that throws
            // inside the try.
            if (!FragmentBayarDialogPDAM.responseData.toString().trim().equals("")) {
                String decData = pdamDialog.paymentHelper.decryptToString(FragmentBayarDialogPDAM.responseData);
                Log.i("paydev", "Hasil CURL Inquiry PDAM :" + decData);
                JSONObject resObject = new JSONObject(decData);
                // toUpperCase lets ok or Ok pass as well.
                if (resObject.getString("ACK").trim().toUpperCase().equals("OK")) {
                    JSONObject hasilObject = new JSONObject(resObject.getString("hasil"));
                    if (hasilObject.getString("ACK").trim().toUpperCase().equals("OK")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("trxid", FragmentBayarDialogPDAM.resultData);
                        // The product is read from the spinner when the reply arrives, so a
                        // selection changed during the request is the one passed on.
                        bundle.putString("produk", pdamDialog.operatorSpinner.getSelectedItem().toString().trim());
                        // The whole decrypted reply, not only hasil, goes to the confirmation
                        // fragment.
                        bundle.putString("hasil", decData);
                        Fragment oFragment = new FragmentBayarKonfirmasiPDAM();
                        oFragment.setArguments(bundle);
                        FragmentTransaction transaction = pdamDialog.getFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, oFragment);
                        transaction.commit();
                    } else {
                        // The inner pesan is trimmed before it is shown; the outer one below is
                        // not.
                        String message = hasilObject.getString("pesan").trim();
                        Toast.makeText(pdamDialog.getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String result = resObject.getString("pesan");
                    Toast.makeText(pdamDialog.getActivity(), result, Toast.LENGTH_SHORT).show();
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
        // Each run puts a new dialog into the fragment's field, and onPostExecute dismisses
        // whichever dialog the field holds at that time.
        pdamDialog.progressDialog = new ProgressDialog(pdamDialog.getActivity());
        pdamDialog.progressDialog.setMessage("Inquiry Data...");
        pdamDialog.progressDialog.setCancelable(false);
        pdamDialog.progressDialog.show();
    }
}
