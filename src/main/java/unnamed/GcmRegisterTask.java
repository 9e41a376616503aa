package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.obtanor.WitamiService;

import java.io.IOException;

/**
 * Gets a push registration token on a background thread and records in shared preferences whether
 * it changed. registerDevice creates the service's instance ID on first use, stores the token in
 * service.regId and compares it with the saved "REGID". A new token is saved with STATUSREGID set
 * to false and shouldSendTrx set to true; an unchanged one only sets shouldSendTrx to false.
 * onPostExecute does nothing with the returned message.
 */
public final class GcmRegisterTask extends AsyncTask<Void, Void, String> {

	private WitamiService service;

	public GcmRegisterTask(WitamiService service) {
		super();

		this.service = service;
	}

	private String registerDevice() {
		String msg = "";
		try {
			// The instance ID is created once and reused on later runs.
			if (service.instanceId == null) {
				service.instanceId = InstanceIdHelper.getInstance(service.getApplicationContext());
			}
			service.regId = service.instanceId.getToken(WitamiService.getGcmSenderId(service));

			msg = "Device registered, registration ID="
					+ service.regId;
			// Persist the regID
			String old = WitamiService.sharedPrefs.getString("REGID", "");
			// if the received ID is different than the existing one,
			// store it and mark it as not yet sent to the server
			if (!old.equals(service.regId)) {
				WitamiService.shouldSendTrx = true;
				SharedPreferences.Editor editor = WitamiService.sharedPrefs.edit();
				editor.putString("REGID", service.regId);
				editor.putBoolean("STATUSREGID", false);
				editor.apply();
			} else {
				WitamiService.shouldSendTrx = false;
			}
			Log.i("devlog", msg);
		} catch (IOException ex) {
			// On IOException the stored preferences and shouldSendTrx are left untouched, and only
			// the returned message reports the error.
			msg = "Error :" + ex.getMessage();
		}

		return msg;
	}

	@Override
	protected final String doInBackground(Void... params) {
		return registerDevice();
	}

	@Override
	protected final void onPostExecute(String msg) {

	}
	
}
