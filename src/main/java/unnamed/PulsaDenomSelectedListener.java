/*
 * Spinner listener that asks the server for denominations each time an item is selected. It builds
 * a getdenom JSON request with the item's text as produk plus session and version preferences,
 * encrypts it into FragmentBeliPulsa.requestPayload, then starts PulsaDenomLoadTask, which posts
 * that field.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.obtanor.FragmentBeliPulsa;

import org.json.JSONObject;

public final class PulsaDenomSelectedListener implements AdapterView.OnItemSelectedListener {
    private FragmentBeliPulsa fragment;

    public PulsaDenomSelectedListener(FragmentBeliPulsa fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Android also calls this for a spinner's first selection once it has data, so a request
        // can go out without any user action.
        String product = adapterView.getItemAtPosition(position).toString();
        Log.i("appdebug", "Name :" + product);

        JSONObject jsonReq = new JSONObject();
        try {
            jsonReq.put("tipe", "getdenom");
            jsonReq.put("produk", product);
            jsonReq.put("sessionid", this.fragment.prefs.getString("SESSIONID", "-"));
            jsonReq.put("versionName", this.fragment.prefs.getString("versionName", "-"));
            jsonReq.put("versionCode", this.fragment.prefs.getString("versionCode", "-"));

            FragmentBeliPulsa.requestPayload = jsonReq.toString();
            FragmentBeliPulsa.requestPayload = this.fragment.helper.encryptToHex(FragmentBeliPulsa.requestPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The task starts even if encryption threw, and then sends whatever requestPayload held
        // before.
        new PulsaDenomLoadTask(this.fragment, (byte) 0).execute();
    }

    /**
     * Clearing the selection sends nothing and leaves the denomination list as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
