/*
 * Drives the deposit flow for a logged-in user against the test backend. Entering an amount and
 * PIN and tapping Lanjut leads to a confirmation screen, and tapping Setuju there issues a ticket.
 * The tests check the client-side input rules and the server's refusals (PIN, maximum balance,
 * three tickets a day). They also check the ticket history list and that both a stopped server and
 * a malformed reply show the same "no reply" alert. Helpers always act on the fragment that
 * currently fills the content frame, so each step must leave the expected screen in place.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import unnamed.DepositRow;

/** Menu "Isi Deposit": ticket request, confirmation, history. */
public class DepositTest extends AppTestBase {
    /**
     * Set by each test's login; the helpers below read it.
     */
    private MainActivity main;

    private void click(int id) {
        // Looks the id up in the current content fragment, so it fails if the expected screen is
        // not showing.
        current(main).getView().findViewById(id).performClick();
        settle();
    }

    /** Opens the deposit menu, enters nominal and PIN and taps Lanjut. */
    private void request(String nominal, String pin) {
        // Position 3 of the left menu opens the deposit input screen, which also resets it for
        // repeated requests in one test.
        clickMenuLeft(main, 3);
        ((EditText) current(main).getView().findViewById(R.id.editText1)).setText(nominal);
        ((EditText) current(main).getView().findViewById(R.id.editText2)).setText(pin);
        click(R.id.btnLanjut);
    }

    /** Requests and confirms a ticket; returns its text. */
    private String takeTicket(String nominal) {
        // PIN "1234" is the one the backend accepts for this user; requestRules shows "9999" being
        // refused.
        request(nominal, "1234");
        click(R.id.btnSetuju);
        // txtPesan is read from whatever screen Setuju leads to, which holds the ticket text.
        return ((TextView) current(main).getView().findViewById(R.id.txtPesan)).getText().toString();
    }

    @Test
    public void ticketRequestLeadsToConfirmationAndCancelGoesHome() {
        main = loginAndOpenMain("budi", "rahasia1");
        request("100000", "1234");
        assertTrue(current(main) instanceof FragmentIsiDepositKonfirmasi);
        // The first Cancel goes from confirmation back to input, and the second from input to
        // home.
        click(R.id.btnCancel);
        assertTrue(current(main) instanceof FragmentIsiDeposit);
        click(R.id.btnCancel);
        assertTrue(current(main) instanceof FragmentHome);
    }

    @Test
    public void confirmationShowsTicketAndHistoryListsIt() {
        main = loginAndOpenMain("budi", "rahasia1");
        String ticket = takeTicket("100000");
        // The amount appears with dot thousands separators, as "Rp 100.000", together with a
        // unique-code notice.
        assertTrue(ticket, ticket.contains("Rp 100.000") && ticket.contains("kode unik"));

        clickMenuLeft(main, 3);
        click(R.id.btnHistory);
        ListView list = (ListView) current(main).getView().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        DepositRow row = (DepositRow) list.getAdapter().getItem(0);
        // Column 0 starts with today's date in the same format the helper produces, and column 2
        // holds the full ticket text.
        assertTrue(row.values[0].startsWith(unnamed.PpobHelper.formatDate("yyyy-MM-dd")));
        assertEquals(ticket, row.values[2]);
    }

    @Test
    public void historyShownAgainListsEachTicketOnce() {
        main = loginAndOpenMain("budi", "rahasia1");
        takeTicket("100000");
        clickMenuLeft(main, 3);
        click(R.id.btnHistory);
        Fragment history = current(main);
        // Detach then attach rebuilds the fragment's view, making it load the history again; the
        // count stays 1, so a reload does not add the same ticket twice.
        main.getSupportFragmentManager().beginTransaction().detach(history).commit();
        settle();
        main.getSupportFragmentManager().beginTransaction().attach(history).commit();
        ListView list = (ListView) current(main).getView().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void ticketOverMaximumBalanceIsRefused() {
        main = loginAndOpenMain("budi", "rahasia1");
        // With the starting balance of 1,000,000 seen in InfoTest, 4,010,000 would make 5,010,000,
        // above the 5,000,000 cap. The refusal comes only at Setuju, and the confirmation screen
        // stays.
        request("4010000", "1234");
        click(R.id.btnSetuju);
        assertEquals("Maaf, Total Saldo Anda tidak boleh lebih dari Rp5,000,000", latestAlert());
        assertTrue(current(main) instanceof FragmentIsiDepositKonfirmasi);
    }

    @Test
    public void requestRules() {
        main = loginAndOpenMain("budi", "rahasia1");
        // Checks run in this order: empty amount, empty PIN, zero, below 50,000, not a multiple of
        // 10,000; 55,000 passes the minimum but leaves a remainder of 5,000.
        request("", "1234");
        assertEquals("Input nominal deposit", latestToast());
        request("100000", "");
        assertEquals("Input PIN Anda", latestToast());
        request("0", "1234");
        assertEquals("Nominal invalid", latestToast());
        request("40000", "1234");
        assertEquals("Minimal Nominal Deposit adalah 50,000", latestToast());
        request("55000", "1234");
        assertEquals("Deposit Invalid. Harus kelipatan 10,000", latestToast());
        // A wrong PIN is refused with an alert rather than a toast, and the Lanjut button is
        // enabled again.
        request("100000", "9999");
        assertEquals("Maaf, PIN Anda tidak sesuai", latestAlert());
        assertTrue(current(main) instanceof FragmentIsiDeposit);
        assertTrue(current(main).getView().findViewById(R.id.btnLanjut).isEnabled());
    }

    @Test
    public void fourthTicketOfTheDayIsRefused() {
        main = loginAndOpenMain("budi", "rahasia1");
        // Three tickets taken on one day; the fourth request is refused already at Lanjut.
        takeTicket("50000");
        takeTicket("60000");
        takeTicket("70000");
        request("80000", "1234");
        assertEquals("Maaf, Hari ini Anda sudah mencapai batas pengambilan tiket deposit sebanyak 3x. "
                + "Silahkan transfer terlebih dahulu tiket sebelumnya", latestAlert());
        assertTrue(current(main) instanceof FragmentIsiDeposit);
    }

    @Test
    public void noReplyFromServer() {
        main = loginAndOpenMain("budi", "rahasia1");
        // Stopping the backend makes both the request and the history button fail with the same
        // alert.
        backend.stop();
        request("100000", "1234");
        assertEquals("Tidak ada respon dari server", latestAlert());
        click(R.id.btnHistory);
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentIsiDeposit);
    }

    @Test
    public void malformedReplyIsReportedAsNoReply() throws Exception {
        main = loginAndOpenMain("budi", "rahasia1");
        request("100000", "1234");
        // The request already went to the real backend; only the Setuju call and the later history
        // load get "{}".
        replyToAll("{}");
        click(R.id.btnSetuju);
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentIsiDepositKonfirmasi);
        // After the failure Setuju is enabled again, so the user can retry.
        assertTrue(current(main).getView().findViewById(R.id.btnSetuju).isEnabled());
        clickMenuLeft(main, 3);
        click(R.id.btnHistory);
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentIsiDeposit);
    }
}
