/*
 * Covers the news screen and the account screen with its balance, date-range picker and mutation
 * list. Dates are chosen through the real DatePickerDialog, found by its "datePicker" tag, and
 * asserted as they show on the date buttons. Tests also refresh the balance after a transfer
 * posted straight to the backend, enforce the date-range rules and log out on an expired session.
 * They check that malformed replies are reported and that rotation keeps the screen and the open
 * picker.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PpobHelper;

/** Left menu "Berita MBK" and "Cek Rekening": news, balance, date range and mutations. */
public class InfoTest extends AppTestBase {
    private MainActivity main;

    /**
     * Searches the current content fragment, which settle has brought up to date.
     */
    private View view(int id) {
        return current(main).getView().findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Uses the default calendar and time zone, as date() does, so both agree on "today".
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /**
     * Same yyyy-MM-dd form the date buttons and mutation rows show.
     */
    private static String date(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(daysAgo(days).getTime());
    }

    private FragmentCekRekening openCekRekening() {
        main = loginAndOpenMain("budi", "rahasia1");
        // Position 2 of the left menu opens the account screen.
        clickMenuLeft(main, 2);
        return (FragmentCekRekening) current(main);
    }

    /** Taps a date button and sets the day the given number of days back in the date picker. */
    private void pick(int buttonId, int days) {
        view(buttonId).performClick();
        settle();
        setPickedDate(buttonId, days);
    }

    private void setPickedDate(int buttonId, int days) {
        // The picker lives in the activity's fragment manager under this tag, which is how it can
        // still be found after recreation.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("datePicker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        Calendar day = daysAgo(days);
        // Calendar months are zero-based, as updateDate expects, so they pass through unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirms the chosen date reached the button that opened the picker.
        assertEquals(date(days), text(view(buttonId)));
    }

    private LinearLayout lihatMutasi() {
        view(R.id.btnLihat).performClick();
        settle();
        return (LinearLayout) ((FragmentCekMutasi) current(main)).getView().findViewById(R.id.outRespon);
    }

    private static void expireSession() {
        // A session value the backend rejects; LoginTest shows it sending the app back to login.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE).edit()
                .putString("SESSIONID", "expired").commit();
    }

    private void assertLoggedOut() {
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsShowsOneBlockPerItem() throws Exception {
        main = loginAndOpenMain("budi", "rahasia1");
        clickMenuLeft(main, 1);
        LinearLayout news = (LinearLayout) ((FragmentBerita) current(main)).getView().findViewById(R.id.outRespon);
        // Items come as blocks of four views, title first, then date and text, so 8 children mean
        // two items and child 4 is the second title.
        assertEquals(8, news.getChildCount());
        assertEquals("Layanan PDAM kini tersedia", text(news.getChildAt(0)));
        assertEquals(date(0), text(news.getChildAt(1)));
        assertTrue(text(news.getChildAt(2)).startsWith("Pembayaran tagihan PDAM"));
        assertEquals("Jadwal pemeliharaan", text(news.getChildAt(4)));

        // An unreadable reply gives a toast and an empty news list.
        replyToAll("x");
        clickMenuLeft(main, 1);
        assertEquals("Tidak ada respon dari server", latestToast());
        assertEquals(0, ((LinearLayout) current(main).getView().findViewById(R.id.outRespon)).getChildCount());
    }

    @Test
    public void emptyNewsListEndsTheLoad() throws Exception {
        main = loginAndOpenMain("budi", "rahasia1");
        // A reply with a valid token and an empty data array; the progress dialog must still
        // close.
        replyToAll("{\"token\":\"" + new PpobHelper().encryptToHex("OPEN") + "\",\"data\":[]}");
        clickMenuLeft(main, 1);
        FragmentBerita berita = (FragmentBerita) current(main);
        assertFalse(berita.progressDialog.isShowing());
        assertEquals(0, ((LinearLayout) berita.getView().findViewById(R.id.outRespon)).getChildCount());
    }

    @Test
    public void balanceShowsAndRefreshReloadsItAfterATransfer() throws Exception {
        openCekRekening();
        assertEquals("Rp1,000,000", text(view(R.id.saldo)));

        String session = RuntimeEnvironment.getApplication().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE)
                .getString("SESSIONID", "");
        // Sent through the app's own encrypted post with the live session, so the backend balance
        // changes outside the UI.
        JSONObject transfer = new JSONObject().put("sesid", session).put("username", "budi").put("rektujuan", "ani")
                .put("jumlah", "50000").put("berita", "").put("saldo", "1000000").put("fee", "2500")
                .put("saldo_tujuan", "250000");
        PpobHelper.postGzip("http://app.example/trx/test/transfer.php", new PpobHelper().encryptToHex(transfer.toString()));
        view(R.id.BtnRefresh).performClick();
        settle();
        // 1,000,000 minus 50,000 sent minus the 2,500 fee gives 947,500.
        assertEquals("Rp947,500", text(view(R.id.saldo)));
    }

    @Test
    public void mutationsOfThePickedRangeAreListed() {
        openCekRekening();
        // With the start one day back, the list has 4 children; child 2 is a mutation from that
        // day.
        pick(R.id.BtnStartDate, 1);
        LinearLayout rows = lihatMutasi();
        assertEquals(4, rows.getChildCount());
        LinearLayout row = (LinearLayout) rows.getChildAt(2);
        assertTrue(text(row.getChildAt(0)).startsWith(date(1)));
        assertTrue(text(row.getChildAt(1)).startsWith("Pulsa XL XL5"));
    }

    @Test
    public void dateRangeRules() {
        openCekRekening();
        // An end date one day back, with the start at its default, is refused as a wrong end date.
        pick(R.id.BtnEndDate, 1);
        view(R.id.btnLihat).performClick();
        assertEquals("Maaf Anda salah memasukkan tanggal Akhir", latestAlert());

        // A range from three days back to one day back is refused as too long, and the screen
        // stays.
        pick(R.id.BtnStartDate, 3);
        view(R.id.btnLihat).performClick();
        assertTrue(latestAlert().startsWith("Mutasi Max untuk 2 hari"));
        assertTrue(current(main) instanceof FragmentCekRekening);

        pick(R.id.BtnEndDate, 3);
        // Start and end on the same day pass; that listing has 2 children.
        assertEquals(2, lihatMutasi().getChildCount());
    }

    @Test
    public void expiredSessionLogsOutOfEachScreen() {
        main = loginAndOpenMain("budi", "rahasia1");
        expireSession();
        clickMenuLeft(main, 1);
        assertLoggedOut();

        main = loginAndOpenMain("budi", "rahasia1");
        expireSession();
        clickMenuLeft(main, 2);
        assertLoggedOut();

        openCekRekening();
        expireSession();
        view(R.id.btnLihat).performClick();
        settle();
        assertLoggedOut();
    }

    @Test
    public void malformedReplyIsReportedAsNoReply() throws Exception {
        openCekRekening();
        pick(R.id.BtnStartDate, 1);
        assertEquals(4, lihatMutasi().getChildCount());
        clickMenuLeft(main, 2);
        // The earlier 4-child listing came from the real backend; after "{}", the refresh gives a
        // toast and the listing drops to 2 children.
        replyToAll("{}");
        view(R.id.BtnRefresh).performClick();
        settle();
        assertEquals("Tidak ada respon dari server", latestToast());
        assertEquals(2, lihatMutasi().getChildCount());
    }

    @Test
    public void rotationKeepsTheScreenAndTheOpenDatePicker() {
        // A controller is kept so the activity can be recreated, and the logged-in intent is
        // reused.
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class,
                loginAndOpenMain("budi", "rahasia1").getIntent()).setup();
        main = rotated.get();
        clickMenuLeft(main, 2);
        view(R.id.BtnStartDate).performClick();
        settle();
        // Recreation while the picker is open must keep both the account screen and the picker,
        // which setPickedDate then uses.
        main = rotated.recreate().get();
        settle();
        assertTrue(current(main) instanceof FragmentCekRekening);
        setPickedDate(R.id.BtnStartDate, 1);
    }
}
