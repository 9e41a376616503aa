/*
 * Posts the transaction id and message text, encrypted with the session id, in the background.
 * There is no onPreExecute or onPostExecute, so no dialog is shown. The reply only lands in
 * FragmentPascaTagihan.responseData and is not examined here.
 */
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
            // trxId and smsMessage are read from static fields, so they must be set before execute
            // is called.
            jsonParam.put("trxid", FragmentPascaTagihan.trxId);
            jsonParam.put("pesan", FragmentPascaTagihan.smsMessage);
            String payload = jsonParam.toString();
            FragmentPascaTagihan.requestData = this.fragment.util.encryptToHex(payload);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        FragmentPascaTagihan.responseData = this.fragment.util.postGzip("http://app.payment-service.example/trx/api_test/pasca_sms.php", FragmentPascaTagihan.requestData);
        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return requestSmsSend();
    }
}
