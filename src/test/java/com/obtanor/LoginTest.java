/*
 * Checks the start screen's routing, the login rules, the main screen's menus and logout. The
 * splash reads a stored session from shared preferences. It sends the user to the main screen only
 * when the backend accepts it, and to login when there is no session, no network, an unreadable
 * reply or a rejected session. Login stores a session without logging it. Logout clears it only on
 * a well-formed reply.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

/** Start, login, main screen and logout. */
public class LoginTest extends AppTestBase {

    private String startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when no activity was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private String startFromSplash() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Settles so the splash's session check has finished before its next activity is read.
        settle();
        return startedBy(splash);
    }

    private String session() {
        // Empty when no session is stored.
        return app().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE).getString("SESSIONID", "");
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void startWithoutSessionOpensLogin() {
        assertEquals(LoginActivity.class.getName(), startFromSplash());
    }

    @Test
    public void startWithAcceptedSessionOpensMainAndRejectedOneLogin() {
        loginAndOpenMain("budi", "rahasia1");
        assertFalse(session().isEmpty());
        // A stored, accepted session skips the login screen.
        assertEquals(MainActivity.class.getName(), startFromSplash());

        app().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE).edit()
                .putString("SESSIONID", "expired").commit();
        // The same start with a session the backend rejects goes to login.
        assertEquals(LoginActivity.class.getName(), startFromSplash());
    }

    @Test
    public void startWithUnreadableReplyOpensLogin() throws Exception {
        app().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE).edit()
                .putString("SESSIONID", "any").commit();
        replyToAll("x");
        // An unreadable reply counts as no valid session.
        assertEquals(LoginActivity.class.getName(), startFromSplash());
    }

    @Test
    public void startWithoutNetworkToastsAndOpensLogin() {
        app().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE).edit()
                .putString("SESSIONID", "any").commit();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(cm);
        // With no active network the splash shows a toast and opens login without calling the
        // server.
        shadow.setActiveNetworkInfo(null);
        assertEquals(LoginActivity.class.getName(), startFromSplash());
        assertTrue(latestToast().startsWith("Pastikan Koneksi Internet"));
    }

    @Test
    public void loginWritesNoSessionToTheLog() {
        loginAndOpenMain("budi", "rahasia1");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // No log line may contain the stored session id.
            assertFalse(item.msg.contains(session()));
        }
    }

    @Test
    public void loginRulesShowTheirMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnlogin).performClick();
        // Empty fields are refused by a toast before any server call, so no settle is needed.
        assertEquals("Maaf, Username & Password harus diisi", latestToast());

        login.usernameInput.setText("budi");
        login.passwordInput.setText("salah");
        login.findViewById(R.id.btnlogin).performClick();
        settle();
        // A wrong password leaves a message on the login screen, starts nothing and stores no
        // session.
        assertFalse(login.messageView.getText().toString().isEmpty());
        assertEquals(null, startedBy(login));
        assertEquals("", session());
    }

    @Test
    public void mainScreenMenusOpenScreensAndLogoutEndsSession() {
        MainActivity main = loginAndOpenMain("budi", "rahasia1");
        // Content fills the frame right after login.
        assertTrue(current(main) instanceof Content);

        // The menu action opens the primary sliding menu and the user action the secondary one.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_menu));
        assertTrue(main.getSlidingMenu().isMenuShowing());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_user));
        assertTrue(main.getSlidingMenu().isSecondaryMenuShowing());

        clickMenuLeft(main, 0);
        assertTrue(current(main) instanceof FragmentHome);
        // Picking a left menu entry also closes the secondary menu.
        assertFalse(main.getSlidingMenu().isSecondaryMenuShowing());

        // Position 7 logs out: it shows FragmentLogout, starts login and clears the session, so
        // the splash then goes to login.
        clickMenuLeft(main, 7);
        assertTrue(current(main) instanceof FragmentLogout);
        assertEquals(LoginActivity.class.getName(), startedBy(main));
        assertEquals("", session());
        assertEquals(LoginActivity.class.getName(), startFromSplash());
    }

    @Test
    public void malformedLogoutReplyKeepsTheSession() throws Exception {
        MainActivity main = loginAndOpenMain("budi", "rahasia1");
        replyToAll("{}");
        clickMenuLeft(main, 7);
        // A "{}" logout reply shows "Gagal Logout" and keeps both the screen and the stored
        // session.
        assertEquals("Gagal Logout", latestAlert());
        assertEquals(null, startedBy(main));
        assertFalse(session().isEmpty());
    }
}
