/*
 * Asks the server for the fee of each product picked in the PDAM spinner. It writes the encrypted
 * feepdam request into the static requestData and then runs PdamFeeTask, which fills the fee text.
 * With no network it only shows a toast.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obtanor.FragmentBayarDialogPDAM;

import org.json.JSONObject;

public final class PdamProductSelectListener implements AdapterView.OnItemSelectedListener {

    private FragmentBayarDialogPDAM pdamDialog;

    public PdamProductSelectListener(FragmentBayarDialogPDAM pdamDialog) {
        this.pdamDialog = pdamDialog;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
        // The item's toString is sent as kodeproduk without trimming, whereas the inquiry trims
        // the spinner text.
        String operatorName = parent.getItemAtPosition(position).toString();

        Log.i("paydev", "Name Selected :" + operatorName);

        // Spinners also report the initial selection, so a fee request can go out as soon as the
        // list is filled.
        if (pdamDialog.isNetworkAvailable()) {
            JSONObject mainObject = new JSONObject();
            try {
                mainObject.put("tipe", "feepdam");
                mainObject.put("kodeproduk", operatorName);
                mainObject.put("sessionid", pdamDialog.preferences.getString("SESSIONID", "-"));
                mainObject.put("versionName", pdamDialog.preferences.getString("versionName", "-"));
                mainObject.put("versionCode", pdamDialog.preferences.getString("versionCode", "-"));
                FragmentBayarDialogPDAM.requestData = mainObject.toString();
                FragmentBayarDialogPDAM.requestData = pdamDialog.paymentHelper.encryptToHex(FragmentBayarDialogPDAM.requestData);
            } catch (Exception e) {
                // After an exception here, execution continues and the fee task below is still
                // started.
                e.printStackTrace();
            }

            PdamFeeTask feeTask = new PdamFeeTask(pdamDialog, (byte) 0);
            feeTask.execute();

        } else {
            Toast.makeText(pdamDialog.getActivity(), "Maaf, Pastikan Koneksi Internet Anda On", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
