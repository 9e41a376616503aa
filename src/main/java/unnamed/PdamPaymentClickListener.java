/*
 * Handles the pay button on the PDAM confirmation screen. When a network is connected, it builds
 * the paymentpdam JSON from the shown product, the customer ID, the entered PIN and the static
 * trxId. It stores the hex-encrypted form in the static requestData and then starts
 * PdamPaymentTask, which posts it.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentBayarKonfirmasiPDAM;

import org.json.JSONObject;

public final class PdamPaymentClickListener implements View.OnClickListener {

    private FragmentBayarKonfirmasiPDAM pdamConfirmDialog;

    public PdamPaymentClickListener(FragmentBayarKonfirmasiPDAM pdamConfirmDialog) {
        this.pdamConfirmDialog = pdamConfirmDialog;
    }

    @Override
    public final void onClick(View v) {
        ConnectivityManager cm = (ConnectivityManager) pdamConfirmDialog.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network; the null test comes first so
        // isConnected is never called on null.
        Boolean network = info != null && info.isConnected();

        if (network) {
            JSONObject mainObject = new JSONObject();
            try {
                mainObject.put("tipe", "paymentpdam");
                mainObject.put("kodeproduk", pdamConfirmDialog.productText.getText().toString().trim());
                // trxId is the confirmation fragment's static field; if it is null, JSONObject.put
                // removes the trxid key instead of storing it.
                mainObject.put("trxid", FragmentBayarKonfirmasiPDAM.trxId);
                mainObject.put("idpel", pdamConfirmDialog.idpelText.getText().toString().trim());
                mainObject.put("pin", pdamConfirmDialog.pinText.getText().toString().trim());
                mainObject.put("sessionid", pdamConfirmDialog.preferences.getString("SESSIONID", "-"));
                mainObject.put("versionName", pdamConfirmDialog.preferences.getString("versionName", "-"));
                mainObject.put("versionCode", pdamConfirmDialog.preferences.getString("versionCode", "-"));

                FragmentBayarKonfirmasiPDAM.requestData = mainObject.toString();
                // Only the encrypted string is left in requestData for PdamPaymentTask to post.
                FragmentBayarKonfirmasiPDAM.requestData = pdamConfirmDialog.paymentHelper.encryptToHex(FragmentBayarKonfirmasiPDAM.requestData);
            } catch (Exception e) {
                // After an exception here, execution continues and the task below is still
                // started.
                e.printStackTrace();
            }

            PdamPaymentTask task = new PdamPaymentTask(pdamConfirmDialog, (byte) 0);
            task.execute();
        } else {
            Toast toast = Toast.makeText(pdamConfirmDialog.getActivity(), "Maaf, Koneksi Internet harus kondisi UP ", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
