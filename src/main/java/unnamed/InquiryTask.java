/*
 * Background task that builds a JSON record of an inquiry, encrypts it with the given PpobHelper,
 * and posts it gzip-compressed to that helper's insertUrl. It does not pass results through its
 * return value. Instead, the ciphertext and the server reply go into the static fields
 * PpobHelper.encryptedData and PpobHelper.responseData, which LogoutTask also writes.
 */
package unnamed;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

final class InquiryTask extends AsyncTask
{
    private String trxId;
    private String type;
    private String phone;
    private String customerId;
    private String product;
    private String user;
    private String message;
    private PpobHelper api;

    public InquiryTask(PpobHelper api, String type, String trxId, String phone, String customerId, String product, String user, String message){
        this.api = api;
        this.type = type;
        this.trxId = trxId;
        this.phone = phone;
        this.customerId = customerId;
        this.product = product;
        this.user = user;
        this.message = message;
    }
    
    /**
     * Runs on the worker thread. If building or encrypting the JSON throws, the exception is
     * swallowed and the post still goes out with whatever encryptedData already holds.
     */
    private Void run(){
        try {
            
            JSONObject objData = new JSONObject();
            objData.put("jenis", this.type);
            objData.put("trxid", this.trxId);
            objData.put("nohp", this.phone);
            objData.put("idpel", this.customerId);
            objData.put("produk", product);
            objData.put("user", user);
            objData.put("msg", message);
            String json = objData.toString();
            PpobHelper.encryptedData = api.encryptToHex(json);
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        // postGzip returns an empty string on any failure or non-200 status, and onPostExecute
        // tests for that.
        PpobHelper.responseData = api.postGzip(api.insertUrl, PpobHelper.encryptedData);
        return null;
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
        return run();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        super.onPostExecute((Void) result);

        // The reply is parsed only when something came back. It must be JSON with a status field
        // holding hex ciphertext, and any parse or decrypt error is swallowed.
        if (!PpobHelper.responseData.equals("")) {
            try {
                JSONObject reply = new JSONObject(PpobHelper.responseData);
                api.decryptToString(reply.getString("status"));
            } catch (JSONException e) {
                e.toString();
            } catch (Exception e) {
                e.toString();
            }
        }
    }
    
    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
