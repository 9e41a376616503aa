/*
 * Fetches the data needed to confirm a transfer and checks it against the requested amount.
 * doInBackground encrypts a request with the session, sender, recipient and both group ids and
 * posts it. onPostExecute decrypts the token, balances and limits into static fields of
 * FragmentTransferKonfirmasi, which TransferSubmitTask later reads. The checks then show an alert,
 * call confirmTransfer, or log out when the token is not OPEN, and the OK button stays disabled
 * from onPreExecute until onPostExecute finishes.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentTransferKonfirmasi;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferDataTask extends AsyncTask<Void, Void, Void> {
	private FragmentTransferKonfirmasi konfirmasi;
	
	TransferDataTask(FragmentTransferKonfirmasi konfirmasi) {
		this.konfirmasi = konfirmasi;
	}
	
	@Override
    protected final Void doInBackground(Void... arg0) {
        try {
            JSONObject o = new JSONObject();
            o.put("sesid", FragmentTransferKonfirmasi.getSessionId());
            o.put("username", FragmentTransferKonfirmasi.getSenderUsername());
            o.put("rektujuan", FragmentTransferKonfirmasi.getRecipient());
            o.put("idgroup", FragmentTransferKonfirmasi.getSenderGroupId());
            o.put("idgroup_tujuan", FragmentTransferKonfirmasi.getRecipientGroupId());

            String payload = o.toString();

            // The encrypted hex text is left in the static requestData field, which the post below
            // sends.
            FragmentTransferKonfirmasi.requestData = konfirmasi.util.encryptToHex(payload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        // Runs on the background thread; the reply is stored in the static responseData field for
        // onPostExecute.
        FragmentTransferKonfirmasi.responseData =  PpobHelper.postGzip("http://android.transferapp.example/trx/test/transfer_data.php", FragmentTransferKonfirmasi.requestData);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (FragmentTransferKonfirmasi.progressDialog.isShowing())
        {
            FragmentTransferKonfirmasi.progressDialog.dismiss();
        }

        try {
            // Each reply field is encrypted on its own, so every value is decrypted before
            // parsing. A missing key, failed decryption or non-numeric number jumps to the catch,
            // and the fields assigned before that point keep their new values.
            JSONObject jsono = new JSONObject(FragmentTransferKonfirmasi.responseData);
            FragmentTransferKonfirmasi.token = konfirmasi.util.decryptToString(jsono.getString("token"));
            FragmentTransferKonfirmasi.balance = Long.parseLong(konfirmasi.util.decryptToString(jsono.getString("saldo")));
            FragmentTransferKonfirmasi.recipientBalance = Long.parseLong(konfirmasi.util.decryptToString(jsono.getString("saldo_tujuan")));

            FragmentTransferKonfirmasi.limit = Long.parseLong(konfirmasi.util.decryptToString(jsono.getString("limit")));
            FragmentTransferKonfirmasi.monthlyMax = Long.parseLong(konfirmasi.util.decryptToString(jsono.getString("max")));
            FragmentTransferKonfirmasi.dailyMax = Long.parseLong(konfirmasi.util.decryptToString(jsono.getString("max_hari")));
            FragmentTransferKonfirmasi.dailyTotal = Long.parseLong(konfirmasi.util.decryptToString(jsono.getString("hari")));
            FragmentTransferKonfirmasi.monthlyTotal = Long.parseLong(konfirmasi.util.decryptToString(jsono.getString("bulan")));

        } catch (JSONException e) {
            e.toString();
            // Clearing responseData turns any parse failure into the no-response alert below, even
            // when the server did reply.
            FragmentTransferKonfirmasi.responseData = "";
        } catch (Exception e) {
            e.toString();
            FragmentTransferKonfirmasi.responseData = "";
        }

        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(FragmentTransferKonfirmasi.getAmount()).append(" ").append(FragmentTransferKonfirmasi.getAdminFee()).append(" ").append(FragmentTransferKonfirmasi.balance);

        if (FragmentTransferKonfirmasi.responseData.equals("")) {
        	PpobHelper.showAlert(konfirmasi.getActivity(), "Tidak ada respon dari server");
        } else {
			if (FragmentTransferKonfirmasi.token.equals("OPEN")){
				// Amount plus fee must fit in the balance. For example, 100000 + 2500 = 102500
				// against a balance of 101000 gives the insufficient-balance alert.
				if (FragmentTransferKonfirmasi.getAmount() + FragmentTransferKonfirmasi.getAdminFee() > FragmentTransferKonfirmasi.balance) {
					PpobHelper.showAlert(konfirmasi.getActivity(), "Maaf, Saldo anda tidak mencukupi");
				} else {
					// With both maximums zero, the daily and monthly checks are skipped and the
					// transfer goes straight to confirmation.
					if (FragmentTransferKonfirmasi.dailyMax == 0 && FragmentTransferKonfirmasi.monthlyMax == 0) {
						konfirmasi.confirmTransfer(
								FragmentTransferKonfirmasi.limit,
								FragmentTransferKonfirmasi.recipientBalance,
								FragmentTransferKonfirmasi.getAmount());
					} else {
						long amount = FragmentTransferKonfirmasi.getAmount();
						long transferFee = FragmentTransferKonfirmasi.getAdminFee();
						// Totals include this transfer and its fee. For example, a daily total of
						// 450000 plus 100000 plus 2500 is 552500, which exceeds a daily max of
						// 500000.
						long dailyTotal = FragmentTransferKonfirmasi.dailyTotal + amount + transferFee;
						long dailyLimit = FragmentTransferKonfirmasi.dailyMax;
						long monthlyTotal = FragmentTransferKonfirmasi.monthlyTotal + amount + transferFee;
						long monthlyLimit = FragmentTransferKonfirmasi.monthlyMax;
						long recipientLimit = FragmentTransferKonfirmasi.limit;
						long recipientBalance = FragmentTransferKonfirmasi.recipientBalance;
						// The daily limit is checked first; the monthly limit is checked only when
						// the daily one passes.
						if (dailyTotal > dailyLimit) {
							PpobHelper.showAlert(konfirmasi.getActivity(), "Maaf, Batas Transaksi per hari adalah Rp" +
									PpobHelper.formatNumber(dailyLimit, ",###"));
						} else {
							if (monthlyTotal > monthlyLimit) {
								PpobHelper.showAlert(konfirmasi.getActivity(), "Maaf, Batas Transaksi per bulan adalah Rp" +
										PpobHelper.formatNumber(monthlyLimit, ",###"));
							} else {
								konfirmasi.confirmTransfer(recipientLimit, recipientBalance, amount);
							}
						}
					}
				}
			} else {
				konfirmasi.util.startLogout(konfirmasi.getActivity(), konfirmasi.getActivity(), FragmentTransferKonfirmasi.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
			}
        }
        // Re-enabled on every path, including the logout and alert branches.
        FragmentTransferKonfirmasi.getOkButton().setEnabled(true);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Disabling the button before the request starts keeps a second tap from launching another
        // task. The dialog is cancelable, but the button stays disabled until onPostExecute runs.
        FragmentTransferKonfirmasi.getOkButton().setEnabled(false);

        FragmentTransferKonfirmasi.progressDialog = new ProgressDialog(konfirmasi.getActivity());
        FragmentTransferKonfirmasi.progressDialog.setMessage("Sedang Proses...");
        FragmentTransferKonfirmasi.progressDialog.setCancelable(true);
        FragmentTransferKonfirmasi.progressDialog.show();
    }
}
