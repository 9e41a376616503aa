/*
 * Once started, runs GcmRetryTimerTask at once and then every five minutes on a daemon Timer.
 * registerDevice waits for GcmRegisterTask to finish. triggerSendTrx puts SESSIONID and REGID into
 * a JSON payload, encrypts it into requestData and starts CurlLoopTask. sendRegIdAndSaveStatus
 * decrypts responseData and sets STATUSREGID on an OK reply. The preferences handle and both
 * payload strings are statics shared by these steps.
 */
package com.obtanor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.Timer;

import org.json.JSONObject;

import unnamed.CurlLoopTask;
import unnamed.GcmRegisterTask;
import unnamed.GcmRetryTimerTask;
import unnamed.InstanceIdHelper;
import unnamed.LocalBinder;
import unnamed.PpobHelper;

/**
 * Push registration service: gets the registration id, keeps it as REGID and sends it to the server until
 * STATUSREGID is true.
 */
public class WitamiService extends Service {
	/**
	 * Reassigned on every onStartCommand. The static send methods need it set first; otherwise
	 * they throw inside their try blocks and only print the error.
	 */
	public static SharedPreferences sharedPrefs;
	public static boolean shouldSendTrx;
	public static String responseData;
	public static String notifUrl = LoginActivity.registerUrl;
	public static String requestData;

	public InstanceIdHelper instanceId;
	public String regId;
	public int retryCount;

	private Timer timer;

	public static String getGcmSenderId(WitamiService service) {
		// Returns this fixed value whatever service is passed.
		return "123456789012";
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		sharedPrefs = getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
		// Splash starts the service on every launch, so this runs again; the null check keeps one
		// timer per service instance.
		if (timer == null) {
			timer = new Timer(true);
			// First run after 0 ms, then every 300000 ms, which is 5 minutes; the true argument
			// makes the timer thread a daemon.
			timer.schedule(new GcmRetryTimerTask(this), 0, 300000);
		}
		// Asks the system to recreate the service after it is killed, which calls onStartCommand
		// again.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new LocalBinder();
	}

	public void registerDevice() {
		try {
			// get() blocks the calling thread until the task finishes; any failure, interruption
			// included, is only printed.
			new GcmRegisterTask(this).execute().get();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void triggerSendTrx(WitamiService service) {
		try {
			JSONObject json = new JSONObject();
			json.put("tipe", "regid");
			json.put("sessionid", sharedPrefs.getString("SESSIONID", ""));
			json.put("regid", sharedPrefs.getString("REGID", ""));
			// The JSON text is encrypted to hex and left in the static requestData before the task
			// starts.
			requestData = new PpobHelper().encryptToHex(json.toString());
			new CurlLoopTask(service).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void sendRegIdAndSaveStatus(WitamiService service) {
		try {
			JSONObject reply = new JSONObject(new PpobHelper().decryptToString(responseData));
			// Only an ACK of exactly "OK" sets the flag. Another value leaves it as it was, and a
			// missing ACK throws and is caught.
			if (reply.getString("ACK").equals("OK")) {
				sharedPrefs.edit().putBoolean("STATUSREGID", true).apply();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
