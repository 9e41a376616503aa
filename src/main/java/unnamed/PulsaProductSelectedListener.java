/*
 * Spinner listener that requests the price of each newly selected item. It builds a getharga JSON
 * request with the item's text as produklengkap plus session and version preferences, encrypts it
 * into FragmentBeliPulsa.requestPayload, then starts PulsaPriceLoadTask to fill hargaView.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.obtanor.FragmentBeliPulsa;

import org.json.JSONObject;

public final class PulsaProductSelectedListener implements AdapterView.OnItemSelectedListener {
    private FragmentBeliPulsa fragment;

    public PulsaProductSelectedListener(FragmentBeliPulsa fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // The item's toString is the product name that is sent. For the first item this also fires
        // once the spinner is filled.
        String product = adapterView.getItemAtPosition(position).toString();
        Log.i("appdebug", "Name :" + product);

        JSONObject jsonReq = new JSONObject();
        try {
            jsonReq.put("tipe", "getharga");
            jsonReq.put("produklengkap", product);
            jsonReq.put("sessionid", this.fragment.prefs.getString("SESSIONID", "-"));
            jsonReq.put("versionName", this.fragment.prefs.getString("versionName", "-"));
            jsonReq.put("versionCode", this.fragment.prefs.getString("versionCode", "-"));

            FragmentBeliPulsa.requestPayload = jsonReq.toString();
            // Encryption replaces the plain JSON in the same field. The task reads this field, so
            // it has to be set before execute.
            FragmentBeliPulsa.requestPayload = this.fragment.helper.encryptToHex(FragmentBeliPulsa.requestPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new PulsaPriceLoadTask(this.fragment, (byte) 0).execute();
    }

    /**
     * No item selected means no request, so hargaView keeps its last text.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
