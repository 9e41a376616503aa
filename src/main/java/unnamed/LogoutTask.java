/*
 * Background task that ends a session. It reads the stored SESSIONID, encrypts it into a JSON
 * request and posts it to PpobHelper.logoutUrl. On success it opens the login screen, blanks the
 * stored session id and finishes the current activity. The constructor writes the context,
 * activity, preferences and progress message into static PpobHelper fields, which onPreExecute,
 * run and onPostExecute then read, so a second task created before the first ends overwrites them.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.obtanor.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class LogoutTask extends AsyncTask
{
    @Override
    protected final Object doInBackground(Object[] params)
    {
        return run();
    }
    
    private PpobHelper api;
    
    /**
     * The api instance supplies the cipher and the endpoints, and everything else goes into shared
     * static fields.
     */
    public LogoutTask(PpobHelper api, Context context,
    FragmentActivity fa, SharedPreferences sp, String pm){
        this.api = api;
        PpobHelper.context = context;
        PpobHelper.activity = fa;
        PpobHelper.preferences = sp;
        PpobHelper.progressMessage = pm;
    }
    
    /**
     * Worker-thread step. The three-second sleep after the post holds the progress dialog up at
     * least that long, because onPostExecute runs only after this returns.
     */
    private Void run(){
        try {
            try {
                JSONObject request = new JSONObject();
                PpobHelper.sessionId = PpobHelper.preferences.getString("SESSIONID", "");
                request.put("sesid", PpobHelper.sessionId);
                String json = request.toString();
                PpobHelper.encryptedData = this.api.encryptToHex(json);
            } catch (JSONException e) {
                e.toString();
            } catch (Exception e) {
                e.toString();
            }
            PpobHelper.responseData = this.api.postGzip(this.api.logoutUrl, PpobHelper.encryptedData);
            Thread.sleep(3000);
        } catch (InterruptedException e1){
            e1.toString();
        }

        return null;
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        super.onPostExecute((Void) result);
        // The dialog was created in this task's onPreExecute, so it exists here unless another
        // task has replaced the shared field meanwhile.
        if (PpobHelper.progressDialog.isShowing())
        {
            PpobHelper.progressDialog.dismiss();
        }
        // An empty responseData means postGzip failed or got a non-200 status, and the alert text
        // reports that the server gave no response.
        if (PpobHelper.responseData.equals(""))
        {
            this.api.showAlert(PpobHelper.context, "Tidak ada respon dari server");
        } else
        {
            try {
                JSONObject reply = new JSONObject(PpobHelper.responseData);
                // The reply's data field holds hex ciphertext. A parse or decrypt failure sets
                // logoutResult to null, so the check below treats it as a failed logout.
                PpobHelper.logoutResult = this.api.decryptToString(reply.getString("data"));
            } catch (JSONException e) {
                e.toString();
                PpobHelper.logoutResult = null;
            } catch (Exception e) {
                e.toString();
                PpobHelper.logoutResult = null;
            }

            // A null or NOK result shows a logout-failed alert and leaves the stored session id
            // untouched.
            if (PpobHelper.logoutResult == null || PpobHelper.logoutResult.equals("NOK"))
            {
                this.api.showAlert(PpobHelper.context, "Gagal Logout");
            } else
            {
                // This is the success path only: the login screen is started, SESSIONID is set to
                // an empty string, and then the calling activity is finished.
                Intent intent = new Intent(PpobHelper.context, LoginActivity.class);
                PpobHelper.context.startActivity(intent);

                SharedPreferences.Editor editor = PpobHelper.preferences.edit();
                editor.putString("SESSIONID","");
                editor.apply();
                
                PpobHelper.activity.finish();
            }
        }
    }
    
    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        // The dialog is non-cancelable and shown on the UI thread before run starts, and
        // onPostExecute dismisses it.
        PpobHelper.progressDialog = new ProgressDialog(PpobHelper.context);
        PpobHelper.progressDialog.setMessage(PpobHelper.progressMessage);
        PpobHelper.progressDialog.setCancelable(false);
        PpobHelper.progressDialog.show();
    }
}
