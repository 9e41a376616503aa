/*
 * Posts Splash.requestData to Splash.regUrl in the background and routes the splash screen by the
 * answer. onPreExecute shows a progress dialog the user cannot cancel. onPostExecute closes it,
 * then opens MainActivity only when the decrypted reply is JSON whose ACK field is OK once trimmed
 * and upper-cased. It opens LoginActivity in every other case: an empty reply, a decryption or
 * parse error, a missing ACK or any other ACK value. Each path finishes the splash activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.obtanor.LoginActivity;
import com.obtanor.MainActivity;
import com.obtanor.Splash;

import org.json.JSONObject;

public final class SessionVerifyTask extends AsyncTask<Void, Void, Void> {

	private Splash splash;
	
	SessionVerifyTask(Splash splash) {
		super();
	
		this.splash = splash;
	}
	
	@Override
	protected final Void doInBackground(Void... arg0) {
		Splash.responseData = PpobHelper.postGzip(Splash.regUrl, Splash.requestData);
		
		return null;
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		// The isShowing check avoids dismissing a dialog that is already closed.
		if (splash.progressDialog.isShowing()) {
			splash.progressDialog.dismiss();
		}
		
		try {
			Log.i("devlog", "Hasil :" + Splash.responseData);
			
			if (Splash.responseData.toString().trim().equals("")) {
				// no response, go to the login screen
				Intent intent = new Intent(splash, LoginActivity.class);
	            splash.startActivity(intent);

	            splash.finish();
			} else {
				// check server response
				
				// decrypt the result from previous HTTP POST request
				String response = splash.httpHelper.decryptToString(Splash.responseData);
				Log.i("devlog", "Hasil CURL Splash :" + response);
				
				// parse as JSON
				JSONObject json = new JSONObject(response);
				
				// finally get the result
				String ack = json.getString("ACK").trim();
				// For example, an ACK of " ok " trims to "ok", uppercases to "OK" and opens
				// MainActivity.
				if (ack.toUpperCase().equals("OK")) {
					Intent intent = new Intent(splash, MainActivity.class);
		            splash.startActivity(intent);
		            
		            splash.finish();
				} else { // result is not OK
					Intent intent = new Intent(splash, LoginActivity.class);
		            splash.startActivity(intent);
		           
		            splash.finish();
				}
			}
		} catch (Exception e) {
			// Also catches the JSONException that getString throws when ACK is absent.
			e.printStackTrace();
			// an unreadable response, go to the login screen
			splash.startActivity(new Intent(splash, LoginActivity.class));
			splash.finish();
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		splash.progressDialog = new ProgressDialog(splash);
		splash.progressDialog.setMessage("Loading Data...");
		splash.progressDialog.setCancelable(false);
		splash.progressDialog.show();
	}
	
}
