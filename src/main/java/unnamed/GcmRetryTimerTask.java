package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.obtanor.WitamiService;

import java.sql.Timestamp;
import java.util.TimerTask;

public final class GcmRetryTimerTask extends TimerTask {

	private WitamiService service;
	
	public GcmRetryTimerTask(WitamiService service) {
		super();

		this.service = service;
	}
	
	// checks if the registration ID
	// has succeeded in registering with the App Server
	@Override
	public final void run() {
		try {
			// if it isn't registered on the server,
			// we must generate it ourselves first
			boolean isRegistered = false;

			SharedPreferences prefs = service.getApplicationContext().getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
			
			boolean isOnServer = prefs.getBoolean("onServer", false);
			if (isOnServer) {
				// even a flag of TRUE might not reflect the reality
				// if it has expired
				long expirationTime = prefs.getLong("onServerExpirationTime", -1);
				isOnServer = System.currentTimeMillis() <= expirationTime;
				if (!isOnServer) {
					String message = "flag expired on: " + new Timestamp(expirationTime);

				}

				isRegistered = isOnServer;
			}

			if (!isRegistered) {
				service.registerDevice();

				// check if the generated registration-ID is different from the
				// previously stored one
				if (WitamiService.shouldSendTrx) {
					// reset the status flag (the new registration ID
					// hasn't been sent to the Web Server yet)
					SharedPreferences.Editor editor = WitamiService.sharedPrefs.edit();
					editor.putBoolean("STATUSREGID", false);
					editor.apply();

					// trigger a trx to the server
					WitamiService.triggerSendTrx(service);
				}

				// we were just checking if the current ID hasn't been sent
				// to server previously
				boolean statusRegId = WitamiService.sharedPrefs.getBoolean("STATUSREGID", false);
				if (!statusRegId) {
					WitamiService.triggerSendTrx(service);
				}
			}
			
			Log.i("devlog", String.valueOf(++service.retryCount));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
