/*
 * Forwards each incoming push intent to GcmMessageHandler as an explicit service start, and holds
 * a partial wake lock until that handler passes the same intent to completeWakefulIntent. The
 * intent carries an integer id under wakelockid, and that id keys the lock in a static map. Both
 * methods work on the map only inside its monitor.
 */
package com.obtanor;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Receives the push intent and hands it to GcmMessageHandler under a wake lock, which
 * completeWakefulIntent releases when the handler is done.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Keyed by the id written into each forwarded intent; an entry leaves only through
	 * completeWakefulIntent.
	 */
	private static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<PowerManager.WakeLock>();
	/**
	 * Starts at 1, so the 0 that completeWakefulIntent reads from an intent without the extra
	 * never matches a stored lock, and the method returns false.
	 */
	private static int nextId = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		ComponentName component = new ComponentName(context.getPackageName(), GcmMessageHandler.class.getName());
		// The id draw, the acquire and the put all happen under the map's monitor, so a
		// completeWakefulIntent for this id waits until its lock is stored.
		synchronized (wakeLocks) {
			int id = nextId++;
			intent.setComponent(component);
			intent.putExtra("wakelockid", id);
			PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "obtanor:push");
			// The lock isn't reference counted, so the one release in completeWakefulIntent drops
			// it. The 60000 ms timeout lets it go anyway if the handler never reports back.
			wakeLock.setReferenceCounted(false);
			wakeLock.acquire(60000);
			wakeLocks.put(id, wakeLock);
			context.startService(intent);
		}
	}

	public static boolean completeWakefulIntent(Intent intent) {
		int id = intent.getIntExtra("wakelockid", 0);
		synchronized (wakeLocks) {
			PowerManager.WakeLock wakeLock = wakeLocks.get(id);
			if (wakeLock == null) {
				return false;
			}
			wakeLock.release();
			wakeLocks.remove(id);
			return true;
		}
	}
}
