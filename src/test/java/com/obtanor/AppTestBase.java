/*
 * Gives every UI test a freshly started backend on a free port and points the app at it through
 * the "ppob.server" system property. Each AsyncTask the app starts is run on a real thread pool
 * and counted. settle() then pumps the main looper until that count is zero and the looper is
 * idle, so tests can assert right after a click. Helpers drive the app through login, the left
 * menu and the content frame. They also read back the latest toast or alert. replyToAll swaps the
 * backend address for a one-reply server so tests can feed bad replies.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** Runs each test against a fresh backend replacement, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Number of AsyncTasks handed to the pool and not yet finished; settle waits for it to reach
     * zero.
     */
    private static final AtomicInteger running = new AtomicInteger();
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    protected Backend backend;
    /**
     * One-reply server from replyToAll, or null when the test made none.
     */
    private HttpServer other;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, so tests do not collide on a fixed one.
        backend = Backend.start(0);
        System.setProperty("ppob.server", "http://127.0.0.1:" + backend.port());
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // Counted before the task is queued, so settle cannot see zero in the gap between
            // scheduling and running.
            running.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    // Decremented in finally so a task that throws still lets settle finish.
                    running.decrementAndGet();
                }
            });
        });
    }

    @After
    public void stopBackend() {
        backend.stop();
        if (other != null) {
            other.stop(0);
        }
        // Cleared so the next test starts without this test's address.
        System.clearProperty("ppob.server");
    }

    /** Points the app at a server that answers every request with status 200 and this body. */
    protected void replyToAll(String body) throws IOException {
        // Only one replacement server runs at a time; a second call stops the first.
        if (other != null) {
            other.stop(0);
        }
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The request body is drained before replying, so the client finishes sending before
            // the answer comes.
            exchange.getRequestBody().readAllBytes();
            // HttpServer takes -1 to mean no body; passing 0 would mean chunked, so an empty body
            // maps to -1.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        other.start();
        // Only the address changes; the real backend keeps running until stopBackend.
        System.setProperty("ppob.server", "http://127.0.0.1:" + other.getAddress().getPort());
    }

    /** Runs the started AsyncTasks and the main looper until both are quiet. */
    protected static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Gives up after 30 seconds and fails the test instead of hanging.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Runs the queued main-thread work, such as the results posted back by finished tasks.
            main.idle();
            // Both must hold at once: a finishing task can post new looper work, and that work can
            // start another task.
            if (running.get() == 0 && main.isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs on until quiet or the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("background work did not finish");
    }

    protected MainActivity loginAndOpenMain(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.findViewById(R.id.btnlogin).performClick();
        settle();
        // Login must have started MainActivity; its intent is reused so the main screen gets the
        // same extras.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    protected <T extends Fragment> T open(MainActivity main, T fragment) {
        main.showFragment(fragment);
        settle();
        return fragment;
    }

    protected Fragment current(MainActivity main) {
        settle();
        // Settles first so pending fragment transactions have run before the content frame is
        // read.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected void clickMenuLeft(MainActivity main, int position) {
        ListView list = (ListView) main.findViewById(R.id.menu_frame).findViewById(android.R.id.list);
        // Uses the adapter's view for the row, so the list's item-click handling runs as for a
        // real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert has been shown yet in this test.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
