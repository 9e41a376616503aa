/*
 * Handles the PLN inquiry button. It checks connectivity through ConnectivityManager and requires
 * a non-blank customer ID. It then builds an inquirypln JSON with a PLN-prefixed transaction ID
 * and no product code. Finally it stores the hex-encrypted form in the static requestData of
 * FragmentBayarDialogPLN and starts PlnInquiryTask.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentBayarDialogPLN;

import org.json.JSONObject;

public final class PlnInquiryClickListener implements View.OnClickListener {

    private FragmentBayarDialogPLN plnDialog;

    public PlnInquiryClickListener(FragmentBayarDialogPLN plnDialog) {
        this.plnDialog = plnDialog;
    }

    @Override
    public final void onClick(View v) {
        String idPel = plnDialog.idpelField.getText().toString().trim();

        ConnectivityManager cm = (ConnectivityManager) plnDialog.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo counts as offline; the null test stops isConnected from being called
        // on it.
        Boolean network = info != null && info.isConnected();

        if (network) {
            if (!idPel.equals("")) {
                String date = plnDialog.formatDate("yyyy-MM-dd").replace("-", "");
                String time = plnDialog.formatDate("HH:mm:ss").replace(":", "");
                // The stripped date and time give the form yyyyMMddHHmmss-randomDigits, and the
                // PLN prefix is added next.
                String trxId = date + time + "-" + plnDialog.randomDigits();
                JSONObject mainObject = new JSONObject();
                try {
                    trxId = "PLN" + trxId;
                    // resultData keeps the ID so PlnInquiryTask can pass it to the confirmation
                    // screen.
                    FragmentBayarDialogPLN.resultData = trxId;

                    mainObject.put("tipe", "inquirypln");
                    mainObject.put("trxid", trxId);
                    mainObject.put("idpel", idPel);
                    mainObject.put("sessionid", plnDialog.preferences.getString("SESSIONID", "-"));
                    mainObject.put("versionName", plnDialog.preferences.getString("versionName", "-"));
                    mainObject.put("versionCode", plnDialog.preferences.getString("versionCode", "-"));

                    FragmentBayarDialogPLN.requestData = mainObject.toString();
                    FragmentBayarDialogPLN.requestData = plnDialog.paymentHelper.encryptToHex(FragmentBayarDialogPLN.requestData);

                } catch (Exception e) {
                    // After an exception here, execution continues and the task below is still
                    // started.
                    e.printStackTrace();
                }
                PlnInquiryTask task = new PlnInquiryTask(plnDialog, (byte) 0);
                task.execute();
            } else {
                Toast toast = Toast.makeText(plnDialog.getActivity(), "Maaf, ID Pelanggan harus diisi", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(plnDialog.getActivity(), "Maaf, Koneksi Internet harus kondisi UP ", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
