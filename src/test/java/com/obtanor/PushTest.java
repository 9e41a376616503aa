/*
 * Robolectric tests for push registration and incoming push messages. push() sends the RECEIVE
 * broadcast and checks that the receiver hands it to GcmMessageHandler. It then builds that
 * IntentService and runs it by hand, and returns the last notification posted. Boot registration
 * goes through WitamiService, which stores REGID and STATUSREGID in the "com.obtanor" preferences.
 * A later login sends the token to the backend. The notification's content intent opens
 * NotifikasiActivity.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push registration, incoming push messages and the notification screen. */
public class PushTest extends AppTestBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sends the push broadcast as the push service would and runs the handler the receiver hands it to. */
    private Notification push(String data) {
        // The "data" extra carries a JSON array of messages, each with trxid, pesan and waktu.
        app().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("data", data));
        settle();
        // Robolectric records started services without running them, so the handed intent is fed
        // to a service built here and handleIntent runs it.
        Intent handed = shadowOf(app()).getNextStartedService();
        assertEquals(GcmMessageHandler.class.getName(), handed.getComponent().getClassName());
        Robolectric.buildIntentService(GcmMessageHandler.class, handed).create().handleIntent();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Keeps the last notification, or null when none was posted. The null cases are asserted
        // with assertNull.
        Notification latest = null;
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            latest = notification;
        }
        // Clears the notifications so the next push() call sees only its own.
        manager.cancelAll();
        return latest;
    }

    private static String text(Notification notification) {
        // String.valueOf turns missing text into "null" instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void bootRegistersTokenAndNextLoginSendsIt() throws Exception {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(WitamiService.class.getName(), started.getComponent().getClassName());
        // startCommand runs the service the boot receiver started.
        Robolectric.buildService(WitamiService.class, started).create().startCommand(0, 1);

        SharedPreferences prefs = app().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
        // Waits for STATUSREGID for up to 500 × 10 ms = 5 seconds, settling on each pass.
        for (int i = 0; i < 500 && !prefs.getBoolean("STATUSREGID", false); i++) {
            Thread.sleep(10);
            settle();
        }
        assertTrue(prefs.getBoolean("STATUSREGID", false));
        String regid = prefs.getString("REGID", "");
        assertTrue(regid.length() > 20);
        // The token is sent once without a user ("REGID - ") and again with "budi" after login.
        assertTrue(backend.log().contains("REGID - " + regid));

        loginAndOpenMain("budi", "rahasia1");
        assertTrue(backend.log().contains("REGID budi " + regid));
    }

    @Test
    public void pushStoresMessagesAndPostsOneNotification() {
        Notification notification = push("[{\"trxid\":\"T1\",\"pesan\":\"Deposit Rp 50.000 masuk\",\"waktu\":\"09:00\"},"
                + "{\"trxid\":\"T2\",\"pesan\":\"Transfer dari ani diterima\",\"waktu\":\"09:05\"}]");
        // Both messages share one notification. Each is "waktu\npesan", and a blank line separates
        // them.
        assertEquals("09:00\nDeposit Rp 50.000 masuk\n\n09:05\nTransfer dari ani diterima", text(notification));
    }

    @Test
    public void repeatedTrxidIsNotShownAgain() {
        push("[{\"trxid\":\"T1\",\"pesan\":\"Deposit Rp 50.000 masuk\",\"waktu\":\"09:00\"}]");
        // A trxid already seen posts nothing. When T1 arrives again with the new T3, only T3 is
        // shown, so seen trxids are remembered across pushes.
        assertNull(push("[{\"trxid\":\"T1\",\"pesan\":\"Deposit Rp 50.000 masuk\",\"waktu\":\"09:00\"}]"));
        Notification notification = push("[{\"trxid\":\"T1\",\"pesan\":\"Deposit Rp 50.000 masuk\",\"waktu\":\"09:00\"},"
                + "{\"trxid\":\"T3\",\"pesan\":\"Pembelian pulsa berhasil\",\"waktu\":\"10:00\"}]");
        assertEquals("10:00\nPembelian pulsa berhasil", text(notification));
    }

    @Test
    public void tooShortOrBadPayloadPostsNothing() {
        // All three post nothing: a very short message and time, text that is not JSON, and an
        // item without waktu.
        assertNull(push("[{\"trxid\":\"T4\",\"pesan\":\"OK\",\"waktu\":\"1\"}]"));
        assertNull(push("{bukan json"));
        assertNull(push("[{\"trxid\":\"T5\",\"pesan\":\"Tanpa waktu sama sekali\"}]"));
    }

    @Test
    public void notificationOpensScreenWhoseButtonGoesToSplash() {
        Notification notification = push("[{\"trxid\":\"T6\",\"pesan\":\"Saldo Anda bertambah\",\"waktu\":\"11:00\"}]");
        // The intent saved in the PendingIntent builds the activity as tapping the notification
        // would.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        NotifikasiActivity screen = Robolectric.buildActivity(NotifikasiActivity.class, opened).setup().get();
        // The subject ends with a space. The body uses the same "waktu\npesan" format as the
        // notification.
        assertEquals("Notifikasi ", ((TextView) screen.findViewById(R.id.txtSubject)).getText().toString());
        assertEquals("11:00\nSaldo Anda bertambah", ((TextView) screen.findViewById(R.id.txtBody)).getText().toString());

        screen.findViewById(R.id.btnKembali).performClick();
        assertEquals(Splash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
