/*
 * Posts the encrypted PLN inquiry held in the static requestData and opens
 * FragmentBayarKonfirmasiPLN when the reply succeeds. onPreExecute shows a progress dialog, and
 * doInBackground runs the POST on a worker thread. onPostExecute dismisses the dialog, then checks
 * the outer ACK and the ACK inside the nested hasil string. Both must read OK after trimming and
 * upper-casing; then the trxid from resultData and the full decrypted reply go to the confirmation
 * fragment in a bundle. Otherwise the pesan from the failing level is shown.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.obtanor.FragmentBayarDialogPLN;
import com.obtanor.FragmentBayarKonfirmasiPLN;
import com.obtanor.R;

import org.json.JSONObject;

public final class PlnInquiryTask extends AsyncTask<Void, Void, Void> {

    private FragmentBayarDialogPLN plnDialog;

    private PlnInquiryTask(FragmentBayarDialogPLN plnDialog) {
        this.plnDialog = plnDialog;
    }

    // The byte argument is only a marker and is not used.
    PlnInquiryTask(FragmentBayarDialogPLN plnDialog, byte ignored) {
        this(plnDialog);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        // The reply lands in the static responseData; onPostExecute reads it from there rather
        // than from a return value.
        FragmentBayarDialogPLN.responseData = plnDialog.paymentHelper.postGzip(FragmentBayarDialogPLN.apiUrl, FragmentBayarDialogPLN.requestData);
        return null;
    }

    @Override
    protected final void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        if (plnDialog.progressDialog.isShowing()) {
            plnDialog.progressDialog.dismiss();
        }

        try {
            Log.i("paydev", "Hasil :" + FragmentBayarDialogPLN.responseData);
            // A blank reply gives the connection toast, and so does a null or undecryptable reply,
            // which throws.
            if (!FragmentBayarDialogPLN.responseData.toString().trim().equals("")) {
                String decData = plnDialog.paymentHelper.decryptToString(FragmentBayarDialogPLN.responseData);
                Log.i("paydev", "Hasil CURL Real Beli :" + decData);
                JSONObject resObject = new JSONObject(decData);
                if (resObject.getString("ACK").trim().toUpperCase().equals("OK")) {
                    JSONObject hasilObject = new JSONObject(resObject.getString("hasil"));
                    if (hasilObject.getString("ACK").trim().toUpperCase().equals("OK")) {
                        Bundle bundle = new Bundle();
                        // Unlike the PDAM inquiry, no product is put in the bundle.
                        bundle.putString("trxid", FragmentBayarDialogPLN.resultData);
                        bundle.putString("hasil", decData);
                        Fragment oFragment = new FragmentBayarKonfirmasiPLN();
                        oFragment.setArguments(bundle);
                        FragmentTransaction transaction = plnDialog.getFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, oFragment);
                        transaction.commit();
                    } else {
                        // The inner pesan is trimmed before display; the outer one below is shown
                        // as sent.
                        String message = hasilObject.getString("pesan").trim();
                        Toast.makeText(plnDialog.getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String result = resObject.getString("pesan");
                    Toast.makeText(plnDialog.getActivity(), result, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(plnDialog.getActivity(), "Maaf, ada masalah koneksi, Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(plnDialog.getActivity(), "Maaf, ada masalah koneksi, Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The non-cancelable dialog is stored on the fragment so onPostExecute can find and
        // dismiss it.
        plnDialog.progressDialog = new ProgressDialog(plnDialog.getActivity());
        plnDialog.progressDialog.setMessage("Inquiry Data...");
        plnDialog.progressDialog.setCancelable(false);
        plnDialog.progressDialog.show();
    }
}
