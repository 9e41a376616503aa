/*
 * Logs into accounts of the backend replacement and drives the transfer form, its confirmation and
 * status screens. It checks both the figures on screen and balances read back through another
 * menu. main holds the latest MainActivity: loginAndOpenMain and balanceOf replace it, and the
 * text and click helpers act on its current fragment. fill opens the menu and taps Lanjut, so
 * every fill starts again from the menu. replyToAll and backend.stop change how the server answers
 * every later request in the same test.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PpobHelper;

/** Menu "Transfer": form, confirmation, limits, contact pick. */
public class TransferTest extends AppTestBase {
    private MainActivity main;

    /**
     * Reads a TextView of whichever fragment is on screen now, so it follows the fragment changes
     * that click causes.
     */
    private String text(int id) {
        return ((TextView) current(main).getView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        current(main).getView().findViewById(id).performClick();
        // Settling after the click lets the request and fragment change it triggers finish before
        // the next read.
        settle();
    }

    /** Opens the transfer menu, fills the form and taps Lanjut. */
    private void fill(String destination, String amount, String note, String pin) {
        clickMenuLeft(main, 5);
        ((EditText) current(main).getView().findViewById(R.id.txtTujuan)).setText(destination);
        ((EditText) current(main).getView().findViewById(R.id.txtJumlah)).setText(amount);
        ((EditText) current(main).getView().findViewById(R.id.txtBerita)).setText(note);
        ((EditText) current(main).getView().findViewById(R.id.txtPin)).setText(pin);
        click(R.id.btnLanjut);
    }

    private String balanceOf(String user, String password) {
        // Logs in afresh and opens the balance menu, replacing main, so the test carries on from
        // that new screen.
        main = loginAndOpenMain(user, password);
        clickMenuLeft(main, 2);
        return text(R.id.saldo);
    }

    private void assertFormRefused(String message) {
        // Refusals whose message starts with "Maaf, No", "Maaf, Jumlah" or "Isi" are expected as
        // toasts; all others are expected as alerts.
        assertEquals(message, message.startsWith("Maaf, No") || message.startsWith("Maaf, Jumlah") || message.startsWith("Isi")
                ? latestToast() : latestAlert());
        assertTrue(current(main) instanceof FragmentTransfer);
        // A refused form must leave Lanjut enabled for another try.
        assertTrue(current(main).getView().findViewById(R.id.btnLanjut).isEnabled());
    }

    @Test
    public void transferDebitsSenderAndCreditsRecipient() {
        main = loginAndOpenMain("budi", "rahasia1");
        fill("082222222222", "100000", "arisan", "1234");
        assertTrue(current(main) instanceof FragmentTransferKonfirmasi);
        // A fee of 2,500 on 100,000 makes the total 102,500.
        assertEquals("ANI|082222222222|arisan|Rp100,000|Rp2,500|Rp102,500", text(R.id.txtNama) + "|" + text(R.id.txtNo)
                + "|" + text(R.id.txtBerita) + "|" + text(R.id.txtJumlah) + "|" + text(R.id.txtAdmin) + "|" + text(R.id.txtTotal));
        click(R.id.btnOk);
        assertTrue(current(main) instanceof FragmentTransferStatus);
        // The sender loses the whole total, so it had 897,500 + 102,500 = 1,000,000 before; the
        // recipient gains only the 100,000 and reaches 350,000.
        assertEquals("Rp897,500", balanceOf("budi", "rahasia1"));
        assertEquals("Rp350,000", balanceOf("ani", "rahasia2"));
    }

    @Test
    public void cancelOnConfirmGivesEmptyFormAndCancelOnFormGoesHome() {
        main = loginAndOpenMain("budi", "rahasia1");
        fill("082222222222", "100000", "arisan", "1234");
        click(R.id.btnCancel);
        assertTrue(current(main) instanceof FragmentTransfer);
        // Cancel on the confirmation returns to the form with all four fields empty; cancel on
        // that form then goes home.
        assertEquals("", text(R.id.txtTujuan) + text(R.id.txtJumlah) + text(R.id.txtBerita) + text(R.id.txtPin));
        click(R.id.btnCancel);
        assertTrue(current(main) instanceof Content);
    }

    @Test
    public void unregisteredUserMayNotTransfer() {
        main = loginAndOpenMain("tamu", "rahasia3");
        fill("082222222222", "10000", "", "1111");
        assertFormRefused("Maaf, fitur ini hanya untuk USER TERDAFTAR / REGISTERED");
    }

    @Test
    public void formRefusals() {
        main = loginAndOpenMain("budi", "rahasia1");
        fill("", "10000", "", "1234");
        assertFormRefused("Isi rekening tujuan.");
        fill("082222222222", "10000", "", "0000");
        assertFormRefused("Maaf, PIN Anda tidak sesuai");
        // The sender's own number is refused as destination.
        fill("081111111111", "10000", "", "1234");
        assertFormRefused("Maaf, No Rek Tujuan tidak boleh sama dengan No Rek Sumber");
        fill("089999999999", "10000", "", "1234");
        assertFormRefused("Maaf, No. Rekening Tujuan tidak terdaftar");
        fill("082222222222", "0", "", "1234");
        assertFormRefused("Maaf, Jumlah transfer invalid");
        // With the backend stopped, the destination can't be checked and the form reports no
        // reply.
        backend.stop();
        fill("082222222222", "10000", "", "1234");
        assertFormRefused("Tidak ada respon dari server");
    }

    /** A reply in the transfer endpoints' form: a JSON object of encrypted values. */
    private static String reply(String... pairs) throws Exception {
        JSONObject reply = new JSONObject();
        // pairs alternates key and value. Keys stay plain while each value is encrypted to hex,
        // and an odd count reads past the array end on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            reply.put(pairs[i], new PpobHelper().encryptToHex(pairs[i + 1]));
        }
        return reply.toString();
    }

    /** After a done transfer, replies without limits or recipient count as none; no stale value passes. */
    @Test
    public void overlongAmountAndRepliesWithoutLimitsOrRecipientAreRefused() throws Exception {
        main = loginAndOpenMain("budi", "rahasia1");
        // Twenty nines exceed what a long can hold, and this amount gets the same refusal as zero.
        fill("082222222222", "99999999999999999999", "", "1234");
        assertFormRefused("Maaf, Jumlah transfer invalid");
        fill("082222222222", "100000", "", "1234");
        click(R.id.btnOk);
        fill("082222222222", "100000", "", "1234");
        // From here on, every request gets this reply, which lacks limit and recipient values, so
        // both the confirm and the next form check fail.
        replyToAll(reply("token", "OPEN", "data", "OK"));
        click(R.id.btnOk);
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentTransferKonfirmasi);
        fill("082222222222", "100000", "", "1234");
        assertFormRefused("Tidak ada respon dari server");
    }

    /** After a done transfer, a transfer reply without its result is not shown as done. */
    @Test
    public void transferReplyWithoutResultIsNoReply() throws Exception {
        main = loginAndOpenMain("budi", "rahasia1");
        fill("082222222222", "100000", "", "1234");
        click(R.id.btnOk);
        fill("082222222222", "100000", "", "1234");
        // Balances and limits are present but the transfer result is not, so the confirmation
        // screen stays.
        replyToAll(reply("token", "OPEN", "saldo", "900000", "saldo_tujuan", "0", "limit", "0", "max", "0",
                "max_hari", "0", "hari", "0", "bulan", "0"));
        click(R.id.btnOk);
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentTransferKonfirmasi);
    }

    @Test
    public void balanceAndDailyLimitRefusals() {
        main = loginAndOpenMain("budi", "rahasia1");
        // 999,000 plus the fee is more than the 1,000,000 balance implied above, so the confirm
        // step refuses.
        fill("082222222222", "999000", "", "1234");
        click(R.id.btnOk);
        assertEquals("Maaf, Saldo anda tidak mencukupi", latestAlert());
        assertTrue(current(main) instanceof FragmentTransferKonfirmasi);

        main = loginAndOpenMain("koor", "rahasia4");
        // Another account sends 1,990,000 to 081111111111, the number refused above as the
        // sender's own. Balance then no longer blocks a 1,998,000 transfer, and the refusal that
        // follows comes from the 2,000,000 daily limit.
        fill("081111111111", "1990000", "", "9999");
        click(R.id.btnOk);
        main = loginAndOpenMain("budi", "rahasia1");
        fill("082222222222", "1998000", "", "1234");
        click(R.id.btnOk);
        assertEquals("Maaf, Batas Transaksi per hari adalah Rp2,000,000", latestAlert());
        // OK stays enabled after this refusal, so the user can try again.
        assertTrue(current(main).getView().findViewById(R.id.btnOk).isEnabled());
    }

    /** The phone's contacts: contact 7 has one number, contact 8 two. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (args[0].equals("7")) {
                cursor.addRow(new Object[] {"+62 812-3456-7890"});
            } else {
                cursor.addRow(new Object[] {"0813 1111 2222"});
                cursor.addRow(new Object[] {"+62-857-000-111"});
            }
            return cursor;
        }

        /**
         * The remaining methods do nothing; the tests only query.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void pickContact(String id) {
        click(R.id.btnKontak);
        // The contact button must start a pick activity for a result, and its intent is fed back
        // with a contacts URI ending in the given id.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id)));
        settle();
    }

    @Test
    public void pickedContactNumberLandsNormalised() {
        // Registering under the contacts authority routes the app's contact queries to Contacts
        // above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        main = loginAndOpenMain("budi", "rahasia1");
        clickMenuLeft(main, 5);
        pickContact("7");
        // +62 812-3456-7890 becomes 081234567890: the +62 prefix is replaced by 0 and the spaces
        // and dashes are dropped.
        assertEquals("081234567890", text(R.id.txtTujuan));

        pickContact("8");
        // Two numbers make the app ask which one to use.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pilih Salah Satu", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(1);
        // Item 1 is the second number, +62-857-000-111, normalised the same way to 0857000111.
        assertEquals("0857000111", text(R.id.txtTujuan));
    }
}
