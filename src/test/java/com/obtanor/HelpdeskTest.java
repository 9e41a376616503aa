/*
 * Exercises the helpdesk screens through the left menu: writing a new message, listing responses,
 * and replying to a ticket. Each send goes through a confirmation alert, which confirmYa answers
 * with its positive button. responses() reads the response list as one '|'-joined string and can
 * tap the reply button under a given ticket title. Tests also cover the empty-field toasts, a
 * closed ticket, a stopped server and a malformed reply.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Menu "HelpDesk": new message, the list of responses, reply. */
public class HelpdeskTest extends AppTestBase {
    private MainActivity main;

    /**
     * Position 6 of the left menu opens the helpdesk start screen.
     */
    private FragmentHelpdesk openHelpdesk() {
        main = loginAndOpenMain("budi", "rahasia1");
        clickMenuLeft(main, 6);
        return (FragmentHelpdesk) current(main);
    }

    private void click(int id) {
        current(main).getView().findViewById(id).performClick();
        settle();
    }

    private void type(int id, String text) {
        ((EditText) current(main).getView().findViewById(id)).setText(text);
    }

    private void confirmYa() {
        // Fails unless the latest alert is the send confirmation, so an earlier refusal cannot be
        // mistaken for it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pesan sudah benar dan siap dikirim?", latestAlert());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Texts of the response list, and taps BALAS of the ticket whose title is given (null: no tap). */
    private String responses(String balasTitle) {
        LinearLayout list = (LinearLayout) current(main).getView().findViewById(R.id.outRespon);
        StringBuilder texts = new StringBuilder();
        boolean found = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof Button && found) {
                child.performClick();
                settle();
                break;
            }
            if (child instanceof TextView && !(child instanceof Button)) {
                texts.append(((TextView) child).getText()).append('|');
                found |= ((TextView) child).getText().toString().equals(balasTitle);
            }
        }
        return texts.toString();
    }

    @Test
    public void newMessageIsStoredAndListed() {
        openHelpdesk();
        click(R.id.btnPesan);
        type(R.id.txtJudul, "Saldo tidak bertambah");
        type(R.id.txtPesan, "Transfer dari ani belum masuk.");
        click(R.id.btnKirim);
        confirmYa();
        assertTrue(current(main) instanceof FragmentHelpdeskInfo);

        clickMenuLeft(main, 6);
        click(R.id.btnRespon);
        // The leading '|' makes the match start at a whole entry: sender label, title, then
        // message.
        assertTrue(responses(null).contains("|HELPDESK|Saldo tidak bertambah|Transfer dari ani belum masuk.|"));
    }

    @Test
    public void emptyTitleOrMessageIsRefused() {
        openHelpdesk();
        click(R.id.btnPesan);
        // With both fields empty, the title is checked first; once the title is filled, the
        // message check comes next.
        click(R.id.btnKirim);
        assertEquals("Isi judul pesan", latestToast());
        type(R.id.txtJudul, "Saldo");
        click(R.id.btnKirim);
        assertEquals("Isi pesan", latestToast());
        // Neither refusal may reach the send confirmation.
        assertNotEquals("Pesan sudah benar dan siap dikirim?", latestAlert());
    }

    @Test
    public void replyIsStoredOnItsTicketAndBatalGoesBack() {
        openHelpdesk();
        click(R.id.btnRespon);
        // Taps the reply button of this ticket, which opens the reply screen showing its last
        // response.
        responses("Deposit belum masuk");
        assertTrue(current(main) instanceof FragmentHelpdeskBalas);
        assertEquals("Sedang kami cek, mohon ditunggu.",
                ((TextView) current(main).getView().findViewById(R.id.txtBalas)).getText().toString());
        // Batal returns to the response list without sending.
        click(R.id.btnBatal);
        assertTrue(current(main) instanceof FragmentHelpdeskRespon);

        responses("Deposit belum masuk");
        type(R.id.txtPesan, "Sudah saya cek, saldo belum bertambah.");
        click(R.id.btnKirim);
        confirmYa();
        assertTrue(current(main) instanceof FragmentHelpdeskInfo);

        clickMenuLeft(main, 6);
        click(R.id.btnRespon);
        // The reply is listed under the ticket's existing sender label and title, not as a new
        // helpdesk message.
        assertTrue(responses(null).contains("|RINA|Deposit belum masuk|Sudah saya cek, saldo belum bertambah.|"));
    }

    @Test
    public void closedTicketRefusesReply() {
        openHelpdesk();
        click(R.id.btnRespon);
        // A closed ticket answers with a toast and never leaves the list.
        responses("Ganti nomor HP");
        assertEquals("Maaf, Pesan ini sudah ditutup", latestToast());
        assertTrue(current(main) instanceof FragmentHelpdeskRespon);
    }

    @Test
    public void noReplyFromServerIsReported() {
        openHelpdesk();
        click(R.id.btnPesan);
        type(R.id.txtJudul, "Saldo");
        type(R.id.txtPesan, "Saldo belum masuk.");
        click(R.id.btnKirim);
        // The backend is stopped after the form is filled, so only the send itself fails and the
        // form screen stays.
        backend.stop();
        confirmYa();
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentHelpdeskPesan);
    }

    @Test
    public void malformedReplyIsReportedAsNoReply() throws Exception {
        openHelpdesk();
        click(R.id.btnRespon);
        responses("Deposit belum masuk");
        type(R.id.txtPesan, "Sudah saya cek.");
        // The reply screen was loaded from the real backend; only the send gets "{}".
        replyToAll("{}");
        click(R.id.btnKirim);
        confirmYa();
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentHelpdeskBalas);

        clickMenuLeft(main, 6);
        click(R.id.btnPesan);
        type(R.id.txtJudul, "Saldo");
        type(R.id.txtPesan, "Saldo belum masuk.");
        click(R.id.btnKirim);
        confirmYa();
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentHelpdeskPesan);

        clickMenuLeft(main, 6);
        click(R.id.btnRespon);
        // A list that failed to load leaves no entries, so the joined text is empty.
        assertEquals("", responses(null));
        assertEquals("Tidak ada respon dari server", latestAlert());
    }
}
