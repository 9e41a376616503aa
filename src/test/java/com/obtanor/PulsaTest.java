/*
 * Robolectric tests for the pulsa top-up. They cover the operator and denomination spinners,
 * picking a number from contacts, the confirmation, paying with a PIN, and the status screen.
 * Contacts is a fake content provider registered under ContactsContract.AUTHORITY, and it answers
 * the phone lookup the form makes after the pick result arrives. openPulsa logs in anew and opens
 * the form; confirm types a number and submits it with the default selections. The tests read the
 * spinners and inputs through fields of the fragments, and read the stored transaction back
 * through AppDbHelper.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppDbHelper;

/** Beli & Bayar menu and pulsa top-up */
public class PulsaTest extends AppTestBase {

    /** The contacts app's phone table: contact 7 has one number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.DATA1});
            // The stored number is in +62 form with spaces and dashes.
            // catalogueContactAndConfirmation expects the form to show it as 081234567890.
            if ("7".equals(args[0])) cursor.addRow(new Object[] {"+62 812-3456-7890"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private MainActivity main;

    /**
     * Each call logs in again, so main is replaced and earlier fragments belong to the old
     * activity.
     */
    private FragmentBeliPulsa openPulsa() {
        main = loginAndOpenMain("budi", "rahasia1");
        clickMenuLeft(main, 4);
        current(main).getView().findViewById(R.id.btnPulsa).performClick();
        return (FragmentBeliPulsa) current(main);
    }

    private static String text(android.support.v4.app.Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Submits with the default operator and denomination. The top-up test shows these are
     * TELKOMSEL and TSEL10.
     */
    private FragmentBeliPulsaKonfirmasi confirm(String msisdn) {
        FragmentBeliPulsa pulsa = openPulsa();
        pulsa.msisdnInput.setText(msisdn);
        pulsa.getView().findViewById(R.id.btnSubmit).performClick();
        return (FragmentBeliPulsaKonfirmasi) current(main);
    }

    @Test
    public void catalogueContactAndConfirmation() {
        FragmentBeliPulsa pulsa = openPulsa();
        // Three operators are listed. Selecting the second one loads its denominations: two items,
        // ISAT10 first.
        assertEquals(3, pulsa.operatorSpinner.getCount());
        pulsa.operatorSpinner.setSelection(1);
        settle();
        assertEquals("ISAT10", pulsa.denomSpinner.getSelectedItem());
        assertEquals(2, pulsa.denomSpinner.getCount());
        pulsa.denomSpinner.setSelection(1);
        settle();
        // The price label on the form ends with a trailing space; the confirmation shows "Rp
        // 25500,-" without it.
        assertEquals("Rp 25500,- ", pulsa.hargaView.getText().toString());

        // The provider is registered right before the contact button, so the lookup after the pick
        // result goes to it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        pulsa.getView().findViewById(R.id.btnKontak).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result hands back a contact URI ending in "7", the one contact the fake provider
        // knows.
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("081234567890", pulsa.msisdnInput.getText().toString());

        pulsa.getView().findViewById(R.id.btnSubmit).performClick();
        FragmentBeliPulsaKonfirmasi konfirmasi = (FragmentBeliPulsaKonfirmasi) current(main);
        // The transaction code is 14 digits, a dash and 5 digits. The test checks only the shape,
        // because the value differs on every run.
        assertTrue(text(konfirmasi, R.id.txt_kodetrx).matches("\\d{14}-\\d{5}"));
        assertEquals("INDOSAT", text(konfirmasi, R.id.txt_produk));
        assertEquals("ISAT25", text(konfirmasi, R.id.txt_nominal));
        assertEquals("Rp 25500,-", text(konfirmasi, R.id.txt_harga));
        assertEquals("081234567890", text(konfirmasi, R.id.txt_tujuan));
    }

    @Test
    public void emptyNumberIsRefused() {
        FragmentBeliPulsa pulsa = openPulsa();
        pulsa.getView().findViewById(R.id.btnSubmit).performClick();
        assertEquals(" Tujuan/Produk dan nominal tidak boleh kosong ", latestToast());
        assertTrue(current(main) == pulsa);
    }

    @Test
    public void nextWithoutLoadedOperatorsIsRefused() {
        main = loginAndOpenMain("budi", "rahasia1");
        // The backend stops after login, so the form's operator list never loads. A typed number
        // is then refused with the same toast as an empty one.
        backend.stop();
        clickMenuLeft(main, 4);
        current(main).getView().findViewById(R.id.btnPulsa).performClick();
        FragmentBeliPulsa pulsa = (FragmentBeliPulsa) current(main);
        pulsa.msisdnInput.setText("081299990000");
        pulsa.getView().findViewById(R.id.btnSubmit).performClick();
        assertEquals(" Tujuan/Produk dan nominal tidak boleh kosong ", latestToast());
    }

    @Test
    public void topUpDebitsStoresAndShowsStatus() {
        FragmentBeliPulsaKonfirmasi konfirmasi = confirm("081299990000");
        // Read before paying, so the row stored by the payment can be found by the code that was
        // shown.
        String kodeTrx = text(konfirmasi, R.id.txt_kodetrx);
        konfirmasi.pinInput.setText("1234");
        konfirmasi.getView().findViewById(R.id.btnOk).performClick();
        FragmentBeliBayarStatus status = (FragmentBeliBayarStatus) current(main);
        assertTrue(text(status, R.id.txt_pesanstatustrx).startsWith("Pengisian pulsa TELKOMSEL TSEL10 ke 081299990000 berhasil"));

        Cursor saved = new AppDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT layanan, nomor, harga FROM tb_transaksi WHERE kodetrx = ?", new String[] {kodeTrx});
        assertTrue(saved.moveToFirst());
        // The stored row holds the operator, the denomination code in the nomor column, and the
        // price 10500.
        assertEquals("TELKOMSEL/TSEL10/10500", saved.getString(0) + "/" + saved.getString(1) + "/" + saved.getString(2));

        status.getView().findViewById(R.id.btnCekTransaksi).performClick();
        FragmentCekRekening rekening = (FragmentCekRekening) current(main);
        // Rp989,500 is 1,000,000 less the 10,500 just paid.
        assertEquals("Rp989,500", text(rekening, R.id.saldo));
    }

    @Test
    public void topUpWithUnreadableReplyTellsTheUser() throws Exception {
        FragmentBeliPulsaKonfirmasi konfirmasi = confirm("081299990000");
        replyToAll("x");
        konfirmasi.pinInput.setText("1234");
        konfirmasi.getView().findViewById(R.id.btnOk).performClick();
        settle();
        // An unreadable reply here gives a connection toast, not the "no reply" alert of the
        // postpaid screens, and the confirmation stays.
        assertEquals("Koneksi Internet Bermasalah", latestToast());
        assertTrue(current(main) == konfirmasi);
    }

    @Test
    public void refusedTopUpShowsReasonAndCancelStartsAgain() {
        FragmentBeliPulsaKonfirmasi konfirmasi = confirm("081299990000");
        konfirmasi.pinInput.setText("9999");
        konfirmasi.getView().findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals("Maaf, PIN Anda salah", latestToast());
        assertTrue(current(main) == konfirmasi);

        konfirmasi.getView().findViewById(R.id.btnCancel).performClick();
        FragmentBeliPulsa fresh = (FragmentBeliPulsa) current(main);
        // Cancel opens a new FragmentBeliPulsa with an empty number, not the old form.
        assertEquals("", fresh.msisdnInput.getText().toString());
    }
}
