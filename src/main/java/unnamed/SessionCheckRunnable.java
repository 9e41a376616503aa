/*
 * Chooses where the splash screen goes at start-up. With no stored SESSIONID it opens login. With
 * a session but no active network it shows a toast and opens login. Otherwise it builds a
 * "ceksession" JSON request from the session ID and the stored version fields, encrypts it into
 * Splash.requestData and starts SessionVerifyTask.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obtanor.LoginActivity;
import com.obtanor.Splash;

import org.json.JSONObject;

public final class SessionCheckRunnable implements Runnable {

	private Splash splash;
	
	public SessionCheckRunnable(Splash splash) {
		super();

		this.splash = splash;
	}
	
	@Override
	public final void run() {
		String sessionId = splash.prefs.getString("SESSIONID", "");
		// trim makes a whitespace-only session ID count as missing.
		if (sessionId.trim().equals("")) {
			Intent intent = new Intent(splash, LoginActivity.class);
			splash.startActivity(intent);

			splash.finish();
		} else {
			ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
			boolean isConnected = false;

			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when there is no active network, so the null test
			// must come first.
			if (netInfo != null && netInfo.isConnected()) {
				isConnected = true;
			}

			if (isConnected) {
				try {
					JSONObject json = new JSONObject();
					json.put("tipe", "ceksession");
					json.put("sessionid", sessionId);
					json.put("versionName", splash.prefs.getString("versionName", ""));
					json.put("versionCode", splash.prefs.getString("versionCode", ""));
					
					Splash.requestData = json.toString();

					// encrypt the request data
					Splash.requestData = splash.httpHelper.encryptToHex(Splash.requestData);
				} catch (Exception e) {
					// If building or encrypting the request throws, the task below still starts
					// with whatever requestData already held.
					e.printStackTrace();
				}

				new SessionVerifyTask(splash).execute();
			} else {
				Splash.showToast(splash, "Pastikan Koneksi Internet Anda dalam kondisi Aktif ! ");
				
				Intent intent = new Intent(splash, LoginActivity.class);
				splash.startActivity(intent);

				splash.finish();
			}
		}
	}
	
}
