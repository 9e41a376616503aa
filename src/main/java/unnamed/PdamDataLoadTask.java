/*
 * Background task that posts the request already stored in the static
 * FragmentBayarDialogPDAM.requestData to apiUrl and passes the decrypted reply to loadProducts.
 * The caller must fill requestData before execute, because doInBackground reads the static field
 * directly. onPreExecute shows a non-cancelable progress dialog kept on the fragment, and
 * onPostExecute closes it before reading the reply. Both of those run on the UI thread, with the
 * POST in between on a worker thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.obtanor.FragmentBayarDialogPDAM;

public final class PdamDataLoadTask extends AsyncTask<Void, Void, Void> {

    private FragmentBayarDialogPDAM pdamDialog;

    private PdamDataLoadTask(FragmentBayarDialogPDAM pdamDialog) {
        this.pdamDialog = pdamDialog;
    }

    // The byte argument is only a marker and is not used.
    public PdamDataLoadTask(FragmentBayarDialogPDAM pdamDialog, byte ignored) {
        this(pdamDialog);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        // responseData is static and every PDAM task writes it, so it holds whichever reply was
        // stored last.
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
                Log.i("paydev", "Hasil CURL get PDAM :" + decData);
                // A null decryption result ends here silently: no toast, and the product list is
                // not touched.
                if (decData != null) {
                    FragmentBayarDialogPDAM.loadProducts(pdamDialog, decData);
                }
            } else {
                // An empty or blank reply reaches this message, and so does an exception below.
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
