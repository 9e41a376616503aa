/*
 * Asks the server for a deposit ticket and, when the reply allows it, opens
 * FragmentIsiDepositKonfirmasi with the entered amount. doInBackground sends the session id and
 * PIN, encrypted, to depositUrl. onPostExecute decrypts the token, PIN status, minimum deposit and
 * ticket limit into static fields of FragmentIsiDeposit. It then applies the rules in order, and
 * the first that fails ends with a toast or alert: session open, amount at or above the minimum,
 * multiple of 10,000, ticket limit not reached, PIN accepted.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.obtanor.FragmentIsiDeposit;
import com.obtanor.FragmentIsiDepositKonfirmasi;
import com.obtanor.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class DepositTicketRequestTask extends AsyncTask<Void, Void, Void> {

    private FragmentIsiDeposit fragment;

    DepositTicketRequestTask(FragmentIsiDeposit fragment) {
        this.fragment = fragment;
    }

    private Void requestDepositTicket() {
        String payload;
        JSONObject jsonObj = new JSONObject();
        try {
            // The session id is refreshed from the SESSIONID preference, defaulting to empty,
            // before it goes into the request with the PIN read through the static getter.
            FragmentIsiDeposit.setSessionId(FragmentIsiDeposit.getPrefs().getString("SESSIONID", ""));
            jsonObj.put("sesid", FragmentIsiDeposit.getSessionId());
            jsonObj.put("pin", FragmentIsiDeposit.getPinText());
            payload = jsonObj.toString();
            String encryptedPayload = fragment.helper.encryptToHex(payload);
            // The post sits inside the try, so if building or encrypting the payload throws, no
            // request is made and this call does not write depositResponse.
            FragmentIsiDeposit.depositResponse = PpobHelper.postForm(FragmentIsiDeposit.depositUrl, encryptedPayload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e2) {
            e2.toString();
        }
        return null;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        FragmentIsiDeposit.progressDialog = new ProgressDialog(fragment.getActivity());
        FragmentIsiDeposit.progressDialog.setMessage("Sedang proses...");
        FragmentIsiDeposit.progressDialog.setCancelable(false);
        FragmentIsiDeposit.progressDialog.show();
    }

    protected final Void doInBackground(Void[] voidArr) {
        return requestDepositTicket();
    }

    protected final void onPostExecute(Void voidR) {
        super.onPostExecute(voidR);
        if (FragmentIsiDeposit.progressDialog.isShowing()) {
            FragmentIsiDeposit.progressDialog.dismiss();
        }

        // An empty reply means no answer. Otherwise every field is decrypted with the helper and
        // the numeric ones are parsed; an exception anywhere in this block is caught and no
        // message is shown.
        if (FragmentIsiDeposit.depositResponse.equals("")) {
            fragment.helper.showAlert(fragment.getActivity(), "Tidak ada respon dari server");
        } else {
            try {
                JSONObject dbResponseObj = new JSONObject(FragmentIsiDeposit.depositResponse);
                FragmentIsiDeposit.tokenStatus = fragment.helper.decryptToString(dbResponseObj.getString("token"));
                FragmentIsiDeposit.pinStatus = fragment.helper.decryptToString(dbResponseObj.getString("pin"));
                FragmentIsiDeposit.minimalDeposit = Long.parseLong(fragment.helper.decryptToString(dbResponseObj.getString("minimal_deposit")));
                // minimal_deposit and batas_tiket arrive as encrypted text and are parsed as long
                // and int after decryption.
                FragmentIsiDeposit.ticketLimit = Integer.parseInt(fragment.helper.decryptToString(dbResponseObj.getString("batas_tiket")));
                // summary of the response; built but never used
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(FragmentIsiDeposit.depositResponse);
                stringBuilder.append(FragmentIsiDeposit.tokenStatus);
                stringBuilder.append(FragmentIsiDeposit.pinStatus);
                stringBuilder.append(FragmentIsiDeposit.minimalDeposit);
                stringBuilder.append(FragmentIsiDeposit.ticketLimit);
                boolean sessionOpen = FragmentIsiDeposit.tokenStatus.equals("OPEN");
                if (sessionOpen) {
                    // Example: with a minimum of 50000 and an amount of 30000, the amount is below
                    // the minimum and the toast shows the minimum formatted with the pattern ,###.
                    long nominal = Long.parseLong(FragmentIsiDeposit.getAmountText());
                    long minimalDeposit = FragmentIsiDeposit.minimalDeposit;
                    boolean belowMinimum = nominal < minimalDeposit;
                    if (belowMinimum) {
                        Toast.makeText(fragment.getActivity(), "Minimal Nominal Deposit adalah " + fragment.helper.formatNumber(FragmentIsiDeposit.minimalDeposit, ",###") , Toast.LENGTH_SHORT).show();
                    } else {
                        // Worked example: 25000 % 10000 is 5000, so it is rejected; 30000 % 10000
                        // is 0 and passes.
                        long remainder = Long.parseLong(FragmentIsiDeposit.getAmountText()) % 10000L;
                        boolean multipleOfTenThousand = remainder == 0;
                        if (!multipleOfTenThousand) {
                            Toast.makeText(fragment.getActivity(), "Deposit Invalid. Harus kelipatan 10,000", Toast.LENGTH_SHORT).show();
                        } else {
                            int ticketCount = FragmentIsiDeposit.ticketLimit;
                            int maxTickets = 3;
                            // Only a ticket limit value equal to 3 blocks the ticket here.
                            if(ticketCount == maxTickets) {
                                fragment.helper.showAlert(fragment.getActivity(), "Maaf, Hari ini Anda sudah mencapai batas pengambilan tiket deposit sebanyak 3x. Silahkan transfer terlebih dahulu tiket sebelumnya");
                            } else {
                                // The server checks the PIN and reports the result in the pin
                                // field. NOK shows both a toast and an alert; any other value
                                // proceeds to the confirmation screen.
                                boolean pinRejected = FragmentIsiDeposit.pinStatus.equals("NOK");
                                if (pinRejected) {
                                    Toast.makeText(fragment.getActivity(), "Maaf, PIN Anda tidak sesuai", Toast.LENGTH_SHORT).show();
                                    fragment.helper.showAlert(fragment.getActivity(), "Maaf, PIN Anda tidak sesuai");
                                } else {
                                    try {
                                        Bundle bundleSlip = new Bundle();
                                        // The amount is parsed again from the static amountText
                                        // and passed to the confirmation fragment as a long under
                                        // NOMINAL.
                                        bundleSlip.putLong("NOMINAL", Long.parseLong(FragmentIsiDeposit.amountText));

                                        Fragment konfirmasiFragment = new FragmentIsiDepositKonfirmasi();
                                        konfirmasiFragment.setArguments(bundleSlip);
                                        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.content_frame, konfirmasiFragment);
                                        fragmentTransaction.commit();
                                    } catch (Exception ex) {
                                        ex.toString();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any token other than OPEN is treated as an expired session and starts the
                    // logout with the stored preferences.
                    fragment.helper.startLogout(fragment.getActivity(), fragment.getActivity(), FragmentIsiDeposit.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
                }
            } catch (JSONException e) {
                e.toString();
            } catch (Exception ex) {
                ex.toString();
            }
        }
        // No branch returns early and each exception inside the try is caught, so this runs after
        // every handled reply and re-enables the button.
        FragmentIsiDeposit.getLanjutButton().setEnabled(true);
    }
}
