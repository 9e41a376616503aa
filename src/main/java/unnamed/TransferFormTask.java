/*
 * Validates a transfer form with the server and, on success, opens the confirmation step.
 * doInBackground encrypts the session, PIN, destination account and group id and posts them.
 * onPostExecute decrypts the token, PIN result, usernames, recipient group and fee into static
 * fields of FragmentTransfer. After those checks pass, it validates the amount and replaces the
 * content frame with a FragmentTransferKonfirmasi that receives the form values as arguments,
 * while a token other than OPEN logs the user out.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.obtanor.FragmentTransfer;
import com.obtanor.FragmentTransferKonfirmasi;
import com.obtanor.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferFormTask extends AsyncTask<Void, Void, Void> {
	private FragmentTransfer transfer;
	
	TransferFormTask(FragmentTransfer transfer) {
		this.transfer = transfer;
	}
	
	@Override
    protected final Void doInBackground(Void... arg0) {
        try {
            JSONObject o = new JSONObject();
            o.put("sesid", FragmentTransfer.getSessionId());
            o.put("pin", FragmentTransfer.getPinText());
            o.put("rektujuan", FragmentTransfer.getDestinationText());
            o.put("idgroup", FragmentTransfer.getIdGroup());

            String payload = o.toString();
            // Stored in the static requestData field, which the post below reads.
            FragmentTransfer.requestData = transfer.util.encryptToHex(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransfer.responseData = PpobHelper.postGzip("http://android.transferapp.example/trx/test/transfer_form.php", FragmentTransfer.requestData);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (FragmentTransfer.progressDialog.isShowing())
        {
            FragmentTransfer.progressDialog.dismiss();
        }

        try {
            // Every field is decrypted separately; fee must decrypt to a whole number, or the
            // catch treats the whole reply as missing.
            JSONObject jsono = new JSONObject(FragmentTransfer.responseData);
            FragmentTransfer.token = transfer.util.decryptToString(jsono.getString("token"));
            FragmentTransfer.result = transfer.util.decryptToString(jsono.getString("data"));
            FragmentTransfer.username = transfer.util.decryptToString(jsono.getString("username"));
            FragmentTransfer.recipientUsername = transfer.util.decryptToString(jsono.getString("user_tujuan"));
            FragmentTransfer.recipientGroupId = transfer.util.decryptToString(jsono.getString("idgroup_tujuan"));
            FragmentTransfer.fee = Long.parseLong(transfer.util.decryptToString(jsono.getString("fee")));
        } catch (JSONException e) {
            e.toString();
            // An empty responseData is the signal for the no-response alert below.
            FragmentTransfer.responseData = "";
        } catch (Exception e) {
            e.toString();
            FragmentTransfer.responseData = "";
        }

        if (FragmentTransfer.responseData.equals("")) {
            PpobHelper.showAlert(transfer.getActivity(), "Tidak ada respon dari server");
        } else {
			if (FragmentTransfer.token.equals("OPEN")) {
				// A data value of NOK means the PIN was rejected; any other value continues.
				if (FragmentTransfer.result.equals("NOK")) {
					PpobHelper.showAlert(transfer.getActivity(), "Maaf, PIN Anda tidak sesuai");
				} else {
					// Compared ignoring case, so a recipient username that differs only in letter
					// case still counts as the sender's own account.
					if (FragmentTransfer.username.equalsIgnoreCase(FragmentTransfer.recipientUsername)) {
						Toast.makeText(transfer.getActivity(), "Maaf, No Rek Tujuan tidak boleh sama dengan No Rek Sumber", Toast.LENGTH_SHORT).show();
					} else {
						// A recipient username of "-" marks an unknown destination account.
						if (FragmentTransfer.recipientUsername.equals("-")) {
							Toast.makeText(transfer.getActivity(), "Maaf, No. Rekening Tujuan tidak terdaftar", Toast.LENGTH_SHORT).show();
						} else {
							// Non-numeric or empty amount text parses to 0 and is rejected below,
							// as are negative values: "-5" gives -5, which is under 1.
							long amount;
							try {
								amount = Long.parseLong(FragmentTransfer.getAmountText());
							} catch (NumberFormatException e) {
								amount = 0;
							}
							if (amount < 1) {
								Toast.makeText(transfer.getActivity(), "Maaf, Jumlah transfer invalid", Toast.LENGTH_SHORT).show();
							} else {
								try {
					                Bundle args = new Bundle();
					                args.putString("SESSIONID", FragmentTransfer.sessionId);
					                args.putString("USERNAME", FragmentTransfer.username);
					                args.putString("IDGROUP", FragmentTransfer.idGroup);
					                args.putString("IDGROUP_TUJUAN", FragmentTransfer.recipientGroupId);
					                args.putString("USERNAME_TUJUAN", FragmentTransfer.recipientUsername);
					                args.putString("TUJUAN", FragmentTransfer.destinationText);
					                // The amount is parsed again from the amountText field; a
					                // NumberFormatException here is caught below and the
					                // confirmation screen is not shown.
					                args.putLong("JUMLAH", Long.parseLong(FragmentTransfer.amountText));
					                args.putLong("ADMIN", FragmentTransfer.fee);
					                args.putString("BERITA", FragmentTransfer.noteText);
					                Fragment newFragment = new FragmentTransferKonfirmasi();
					                newFragment.setArguments(args);

					                // Replaced without addToBackStack, so back navigation does not
					                // return to the form.
					                FragmentTransaction transaction = transfer.getFragmentManager().beginTransaction();

					                // Replace whatever is in the content frame with this fragment
					                transaction.replace(R.id.content_frame, newFragment);

					                // Commit the transaction
					                transaction.commit();
					            } catch (Exception e) {
					                e.toString();
					            }
							}
						}
					}
				}
			} else {
				transfer.util.startLogout(transfer.getActivity(), transfer.getActivity(), FragmentTransfer.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
			}
        }
        // Re-enabled at the end of every path.
        FragmentTransfer.getContinueButton().setEnabled(true);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        FragmentTransfer.progressDialog = new ProgressDialog(transfer.getActivity());

        FragmentTransfer.progressDialog.setMessage("Sedang proses...");
        // Not cancelable, so the dialog blocks the screen until onPostExecute dismisses it.
        FragmentTransfer.progressDialog.setCancelable(false);
        FragmentTransfer.progressDialog.show();
    }
}
