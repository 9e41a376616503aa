package unnamed;

import android.os.AsyncTask;

import com.obtanor.FragmentPascaTagihan;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsSendTask extends AsyncTask<Void, Void, Void> {

    private FragmentPascaTagihan fragment;

    SmsSendTask(FragmentPascaTagihan fragment) {
        this.fragment = fragment;
    }

    private Void requestSmsSend() {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("sesid", FragmentPascaTagihan.getSessionId());
            jsonParam.put("trxid", FragmentPascaTagihan.trxId);
            jsonParam.put("pesan", FragmentPascaTagihan.pendingPayment);
            String x = jsonParam.toString();
            PpobHelper ppobHelper = this.fragment.util;
            FragmentPascaTagihan.pendingBayar = ppobHelper.encryptToHex(x);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        PpobHelper ppobHelper = this.fragment.util;
        FragmentPascaTagihan.pendingLwbp = ppobHelper.postGzip("http://app.payment-service.example/trx/api_test/pasca_sms.php", FragmentPascaTagihan.pendingBayar);
        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return requestSmsSend();
    }
}
