/*
 * Click handler that submits a PLN bill payment. It checks for a connection and builds a
 * paymentpln JSON request from the static trxId, the customer id and PIN on screen, and the saved
 * session and version preferences. It stores that request, encrypted to hex, in the static
 * FragmentBayarKonfirmasiPLN.requestData and then starts PlnPaymentTask, which reads the same
 * field. With no connection it only shows a toast.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentBayarKonfirmasiPLN;

import org.json.JSONObject;

public final class PlnPaymentClickListener implements View.OnClickListener {
    private FragmentBayarKonfirmasiPLN fragment;

    public PlnPaymentClickListener(FragmentBayarKonfirmasiPLN fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean isOnline;
        ConnectivityManager cm = (ConnectivityManager) this.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo aNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null test has to
        // come before isConnected.
        isOnline = aNetwork != null && aNetwork.isConnected();

        if (isOnline) {
            JSONObject jsonReq = new JSONObject();

            try {
                jsonReq.put("tipe", "paymentpln");
                jsonReq.put("trxid", FragmentBayarKonfirmasiPLN.trxId);
                jsonReq.put("idpel", this.fragment.idPelView.getText().toString().trim());
                jsonReq.put("pin", this.fragment.pinInput.getText().toString().trim());
                // Preferences that were never saved are sent as "-" rather than left out.
                jsonReq.put("sessionid", this.fragment.prefs.getString("SESSIONID", "-"));
                jsonReq.put("versionName", this.fragment.prefs.getString("versionName", "-"));
                jsonReq.put("versionCode", this.fragment.prefs.getString("versionCode", "-"));

                FragmentBayarKonfirmasiPLN.requestData = jsonReq.toString();
                // This must finish before the execute below, because the task's background step
                // posts whatever requestData holds when it runs.
                FragmentBayarKonfirmasiPLN.requestData = this.fragment.helper.encryptToHex(FragmentBayarKonfirmasiPLN.requestData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The task still starts if building or encrypting the request threw, and then sends
            // whatever requestData held before.
            new PlnPaymentTask(this.fragment, (byte) 0).execute();
        } else {
            Toast.makeText(this.fragment.getActivity(), "Maaf, Koneksi Internet harus kondisi UP ", Toast.LENGTH_SHORT).show();
        }
    }
}
