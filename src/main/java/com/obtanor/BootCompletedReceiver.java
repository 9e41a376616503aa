package com.obtanor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts WitamiService whenever this receiver gets a broadcast; the intent's action is not
 * checked.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

	public BootCompletedReceiver() {

	}

	/**
	 * Broadcast receiver for boot completed event.
	 * It starts the service.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent serviceIntent = new Intent(context, WitamiService.class);
		context.startService(serviceIntent);
	}
	
}
