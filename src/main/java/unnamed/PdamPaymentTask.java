/*
 * Posts the encrypted payment from requestData to serverUrl and turns the reply into a receipt
 * screen or a toast. The outer ACK must be OK; then the ACK inside the nested hasil string picks
 * one of three outcomes. OK opens FragmentPascaOutput with fields copied from hasil. PENDING opens
 * it with dashes and the server's pesan. Any other value shows pesan in a toast. Blank or failing
 * replies show a server-problem message, where the inquiry tasks show a connection message.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.obtanor.FragmentBayarKonfirmasiPDAM;
import com.obtanor.FragmentPascaOutput;
import com.obtanor.R;

import org.json.JSONObject;

public final class PdamPaymentTask extends AsyncTask<Void, Void, Void> {

    private FragmentBayarKonfirmasiPDAM pdamConfirmDialog;

    private PdamPaymentTask(FragmentBayarKonfirmasiPDAM pdamConfirmDialog) {
        this.pdamConfirmDialog = pdamConfirmDialog;
    }

    // The byte argument is only a marker and is not used.
    PdamPaymentTask(FragmentBayarKonfirmasiPDAM pdamConfirmDialog, byte ignored) {
        this(pdamConfirmDialog);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        // The reply goes to the responseData field, not requestData, so the encrypted request in
        // requestData stays as it was.
        FragmentBayarKonfirmasiPDAM.responseData = pdamConfirmDialog.paymentHelper.postGzip(FragmentBayarKonfirmasiPDAM.serverUrl, FragmentBayarKonfirmasiPDAM.requestData);

        return null;
    }

    @Override
    protected final void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        if (pdamConfirmDialog.progressDialog.isShowing()) {
            pdamConfirmDialog.progressDialog.dismiss();
        }

        try {
            Log.i("paydev", "Hasil :" + FragmentBayarKonfirmasiPDAM.responseData);
            // A null responseData throws on toString and reaches the catch, which shows the same
            // server-problem toast as a blank reply.
            if (!FragmentBayarKonfirmasiPDAM.responseData.toString().trim().equals("")) {
                String decData = pdamConfirmDialog.paymentHelper.decryptToString(FragmentBayarKonfirmasiPDAM.responseData);
                Log.i("paydev", "Hasil CURL Bayar PDAM :" + decData);
                JSONObject resObject = new JSONObject(decData);
                // Both ACK checks trim and upper-case, so ok and Ok also count as OK.
                if (resObject.getString("ACK").trim().toUpperCase().equals("OK")) {
                    JSONObject hasilObject = new JSONObject(resObject.getString("hasil"));
                    if (hasilObject.getString("ACK").trim().toUpperCase().equals("OK")) {
                        Bundle bundle = new Bundle();
                        // The product name comes from the confirmation screen's text, not from the
                        // reply.
                        bundle.putString("PEMBAYARAN", pdamConfirmDialog.productText.getText().toString().trim());
                        // Any missing key makes getString throw, and then the server-problem toast
                        // is shown instead of a receipt.
                        bundle.putString("ID", hasilObject.getString("idpelanggan"));
                        bundle.putString("NAMA", hasilObject.getString("namapelanggan"));
                        bundle.putString("BLTH", hasilObject.getString("bulan_thn"));
                        bundle.putString("TAGIHAN", hasilObject.getString("jumlahtagihan"));
                        bundle.putString("ADMCETAK", hasilObject.getString("jumlahadmcetak"));
                        bundle.putString("BAYAR", hasilObject.getString("jumlahbayar"));
                        bundle.putString("REF", hasilObject.getString("refnumber"));
                        // This path always uses a fixed success message; the reply's own pesan is
                        // ignored.
                        bundle.putString("PESAN", "Transaksi Berhasil");
                        Fragment oFragment = new FragmentPascaOutput();
                        oFragment.setArguments(bundle);
                        FragmentTransaction transaction = pdamConfirmDialog.getFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, oFragment);
                        transaction.commit();

                    } else {
                        // A PENDING result opens the receipt screen instead of a toast.
                        if (hasilObject.getString("ACK").trim().toUpperCase().equals("PENDING")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("PEMBAYARAN", pdamConfirmDialog.productText.getText().toString().trim());
                            // Only the product and customer ID come from the screen; every other
                            // receipt field is a dash.
                            bundle.putString("ID", pdamConfirmDialog.idpelText.getText().toString().trim());
                            bundle.putString("NAMA", "-");
                            // DAYA and LWBP are set only on this path; the OK bundle above has no
                            // such keys.
                            bundle.putString("DAYA", "-");
                            bundle.putString("BLTH", "-");
                            bundle.putString("LWBP", "-");
                            bundle.putString("TAGIHAN", "-");
                            bundle.putString("ADMCETAK", "-");
                            bundle.putString("BAYAR", "-");
                            bundle.putString("REF", "-");
                            // The server's trimmed pesan becomes the receipt message here.
                            bundle.putString("PESAN", hasilObject.getString("pesan").trim());

                            Fragment oFragment = new FragmentPascaOutput();
                            oFragment.setArguments(bundle);
                            FragmentTransaction transaction = pdamConfirmDialog.getFragmentManager().beginTransaction();
                            transaction.replace(R.id.content_frame, oFragment);
                            transaction.commit();
                        } else {
                            // Any inner ACK other than OK or PENDING ends here, with pesan shown
                            // untrimmed.
                            String message = hasilObject.getString("pesan");
                            Toast.makeText(pdamConfirmDialog.getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The outer ACK was not OK, so hasil is never parsed and the outer pesan is
                    // shown.
                    String result = resObject.getString("pesan");
                    Toast.makeText(pdamConfirmDialog.getActivity(), result, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(pdamConfirmDialog.getActivity(), "Maaf, Terjadi Masalah Server, Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(pdamConfirmDialog.getActivity(), "Maaf, Terjadi Masalah Server, Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        pdamConfirmDialog.progressDialog = new ProgressDialog(pdamConfirmDialog.getActivity());
        // The dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
        pdamConfirmDialog.progressDialog.setMessage("Prosesing Data....Mohon Menunggu");
        pdamConfirmDialog.progressDialog.setCancelable(false);
        pdamConfirmDialog.progressDialog.show();
    }
}
