/*
 * Submits the confirmed transfer. doInBackground encrypts the session, sender, recipient, amount,
 * note, fee and both balances and posts them, and onPostExecute decrypts the token and result. A
 * result of OK replaces the content frame with FragmentTransferStatus, any other result shows a
 * failure alert, and a token other than OPEN logs the user out.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentTransferKonfirmasi;
import com.obtanor.FragmentTransferStatus;
import com.obtanor.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferSubmitTask extends AsyncTask<Void, Void, Void> {
	private FragmentTransferKonfirmasi konfirmasi;
	
	public TransferSubmitTask(FragmentTransferKonfirmasi konfirmasi) {
		this.konfirmasi = konfirmasi;
	}
	
	@Override
    protected final Void doInBackground(Void... arg0) {
        try {
            JSONObject o = new JSONObject();
            o.put("sesid", FragmentTransferKonfirmasi.getSessionId());
            o.put("username", FragmentTransferKonfirmasi.getSenderUsername());
            o.put("rektujuan", FragmentTransferKonfirmasi.getRecipient());
            o.put("jumlah", FragmentTransferKonfirmasi.getAmount());
            o.put("berita", FragmentTransferKonfirmasi.getNote());
            // balance and recipientBalance are the static values last written by TransferDataTask,
            // so this task expects that task to have completed first.
            o.put("saldo", FragmentTransferKonfirmasi.balance);
            o.put("fee", FragmentTransferKonfirmasi.getAdminFee());
            o.put("saldo_tujuan", FragmentTransferKonfirmasi.recipientBalance);

            String payload = o.toString();

            FragmentTransferKonfirmasi.requestData = konfirmasi.util.encryptToHex(payload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        // The reply lands in the static responseData field for onPostExecute.
        FragmentTransferKonfirmasi.responseData = PpobHelper.postGzip("http://android.transferapp.example/trx/test/transfer.php", FragmentTransferKonfirmasi.requestData);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (FragmentTransferKonfirmasi.progressDialog.isShowing()) {
        	FragmentTransferKonfirmasi.progressDialog.dismiss();
        }

        try {
            // Only token and data are read; a missing key or failed decryption clears responseData
            // below.
            JSONObject jsono = new JSONObject(FragmentTransferKonfirmasi.responseData);
            FragmentTransferKonfirmasi.token = konfirmasi.util.decryptToString(jsono.getString("token"));
            FragmentTransferKonfirmasi.result = konfirmasi.util.decryptToString(jsono.getString("data"));
        } catch (JSONException e) {
            e.toString();
            FragmentTransferKonfirmasi.responseData = "";
        } catch (Exception e) {
            e.toString();
            FragmentTransferKonfirmasi.responseData = "";
        }


        // An empty responseData covers both no reply and an unreadable one.
        if (FragmentTransferKonfirmasi.responseData.equals("")) {
        	PpobHelper.showAlert(konfirmasi.getActivity(), "Tidak ada respon dari server");
        } else {
            if (FragmentTransferKonfirmasi.token.equals("OPEN")) {
            	// Only an exact OK shows the status screen; the comparison is case-sensitive and
            	// not trimmed.
            	if (FragmentTransferKonfirmasi.result.equals("OK")) {
                    try {
                        FragmentTransferStatus newFragment = new FragmentTransferStatus();
                        FragmentTransaction transaction = konfirmasi.getFragmentManager().beginTransaction();

                        // Replace whatever is in the content frame with this fragment
                        transaction.replace(R.id.content_frame, newFragment);

                        // Commit the transaction
                        transaction.commit();
                    } catch (Exception e) {
                        e.toString();
                    }
                } else {
                	PpobHelper.showAlert(konfirmasi.getActivity(), "Maaf, Transaksi Gagal");
                }
            } else {
            	konfirmasi.util.startLogout(konfirmasi.getActivity(), konfirmasi.getActivity(), FragmentTransferKonfirmasi.getPrefs(),
                        "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
            }
        }
        // Re-enabled on every path, whether the transfer succeeded, failed or led to logout.
        FragmentTransferKonfirmasi.getOkButton().setEnabled(true);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        FragmentTransferKonfirmasi.progressDialog = new ProgressDialog(konfirmasi.getActivity());
        FragmentTransferKonfirmasi.progressDialog.setMessage("Transfer dana...");
        // Cancelable, so the user can dismiss the dialog while the transfer request is still
        // running.
        FragmentTransferKonfirmasi.progressDialog.setCancelable(true);
        FragmentTransferKonfirmasi.progressDialog.show();
    }
}
