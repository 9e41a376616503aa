/*
 * Background task that sends the encrypted PLN payment request and turns the reply into a result
 * screen or a toast. onPreExecute shows a non-cancelable progress dialog on the fragment.
 * doInBackground posts FragmentBayarKonfirmasiPLN.requestData to apiUrl and keeps the reply in the
 * static responseData. onPostExecute dismisses the dialog, decrypts the reply and checks an outer
 * and an inner ACK. It shares these static fields with PlnPaymentClickListener, which must fill
 * requestData before calling execute.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.obtanor.FragmentBayarKonfirmasiPLN;
import com.obtanor.FragmentPascaOutput;
import com.obtanor.R;

import org.json.JSONObject;

public final class PlnPaymentTask extends AsyncTask<Void, String, Void> {
    private FragmentBayarKonfirmasiPLN fragment;

    private PlnPaymentTask(FragmentBayarKonfirmasiPLN fragment) {
        this.fragment = fragment;
    }

    // the byte argument is unused
    PlnPaymentTask(FragmentBayarKonfirmasiPLN fragment, byte unused) {
        this(fragment);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        // This runs off the main thread and only writes a static field. All view work waits for
        // onPostExecute.
        FragmentBayarKonfirmasiPLN.responseData = PpobHelper.postGzip(FragmentBayarKonfirmasiPLN.apiUrl, FragmentBayarKonfirmasiPLN.requestData);
        return null;
    }

    @Override
    protected final void onPostExecute(Void res) {
        super.onPostExecute(res);

        // The dialog was created in onPreExecute, so it is non-null here; it is dismissed only if
        // it is still visible.
        if (this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }

        try {
            Log.i("appdebug", "Hasil :" + FragmentBayarKonfirmasiPLN.responseData);

            // An empty or blank reply gets the server-problem toast. A null reply throws on
            // toString and reaches the same toast through the catch.
            if (!FragmentBayarKonfirmasiPLN.responseData.toString().trim().equals("")) {
                String hasil = this.fragment.helper.decryptToString(FragmentBayarKonfirmasiPLN.responseData);
                Log.i("appdebug", "Hasil CURL Real Beli :" + hasil);
                JSONObject jo = new JSONObject(hasil);

                // The outer ACK is trimmed and upper-cased before the check, so "ok " also passes.
                // Its hasil field carries the inner JSON object as a string.
                if (jo.getString("ACK").trim().toUpperCase().equals("OK")) {
                    JSONObject subjo = new JSONObject(jo.getString("hasil"));

                    // On OK the output screen gets the billing details; any field missing from
                    // subjo throws and is caught below, so the server-problem toast is shown.
                    if (subjo.getString("ACK").trim().toUpperCase().equals("OK")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("PEMBAYARAN", "PLN");
                        bundle.putString("ID", subjo.getString("idpelanggan"));
                        bundle.putString("NAMA", subjo.getString("namapelanggan"));
                        bundle.putString("DAYA", subjo.getString("daya"));
                        bundle.putString("BLTH", subjo.getString("bulan_thn"));
                        bundle.putString("LWBP", subjo.getString("lwbp"));
                        bundle.putString("TAGIHAN", subjo.getString("jumlahtagihan"));
                        bundle.putString("ADMCETAK", subjo.getString("jumlahadmcetak"));
                        bundle.putString("BAYAR", subjo.getString("jumlahbayar"));
                        bundle.putString("REF", subjo.getString("refnumber"));
                        bundle.putString("PESAN", "Transaksi Berhasil");

                        Fragment fragment = new FragmentPascaOutput();
                        fragment.setArguments(bundle);

                        // Replacing content_frame without addToBackStack leaves no back entry to
                        // the confirmation screen.
                        FragmentTransaction tr = this.fragment.getFragmentManager().beginTransaction();
                        tr.replace(R.id.content_frame, fragment);
                        tr.commit();

                    } else if (subjo.getString("ACK").trim().toUpperCase().equals("PENDING")) {
                        // PENDING opens the same output screen, using the customer id from the
                        // input view, "-" in each billing field and the server's inner pesan as
                        // the message.
                        Bundle bundle = new Bundle();
                        bundle.putString("PEMBAYARAN", "PLN");
                        bundle.putString("ID", this.fragment.idPelView.getText().toString().trim());
                        bundle.putString("NAMA", "-");
                        bundle.putString("DAYA", "-");
                        bundle.putString("BLTH", "-");
                        bundle.putString("LWBP", "-");
                        bundle.putString("TAGIHAN", "-");
                        bundle.putString("ADMCETAK", "-");
                        bundle.putString("BAYAR", "-");
                        bundle.putString("REF", "-");
                        bundle.putString("PESAN", subjo.getString("pesan").trim());

                        Fragment fragment = new FragmentPascaOutput();
                        fragment.setArguments(bundle);

                        FragmentTransaction tr = this.fragment.getFragmentManager().beginTransaction();
                        tr.replace(R.id.content_frame, fragment);
                        tr.commit();

                    } else {
                        // Any other inner ACK shows the inner pesan as a toast, and the
                        // confirmation screen stays in place.
                        String pesan = subjo.getString("pesan");
                        Toast.makeText(this.fragment.getActivity(), pesan, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On an outer non-OK the outer pesan is shown. If pesan is missing, getString
                    // throws and the catch shows the generic toast.
                    String pesan = jo.getString("pesan");
                    Toast.makeText(this.fragment.getActivity(), pesan, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.fragment.getActivity(), "Maaf, Terjadi Masalah Server, Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Decryption failures, malformed JSON and missing keys at either level all end here
            // with the same server-problem toast.
            e.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Maaf, Terjadi Masalah Server, Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Each run stores a new dialog on the fragment, replacing any earlier reference.
        // setCancelable(false) stops the user from dismissing it while the request runs.
        this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity());
        this.fragment.progressDialog.setMessage("Prosesing Data....Mohon Menunggu");
        this.fragment.progressDialog.setCancelable(false);
        this.fragment.progressDialog.show();
    }
}
