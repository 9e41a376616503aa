/*
 * Robolectric tests that drive the postpaid bill flow through the screens as the logged-in user
 * budi. Each test opens a product from the left menu, types a customer ID and inquires, then pays
 * with a PIN. It checks the labels, toasts, alerts and the fragment left on screen. Every helper
 * acts on whatever current(main) reports, so each click or typed value lands on the screen the
 * previous step reached. Failure paths are reached through replyToAll and backend.stop, which
 * change what the test backend answers. The last test calls PpobHelper directly and skips the
 * screens.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PpobHelper;

/** Postpaid bills: FragmentBayar's nine buttons → FragmentPasca → FragmentPascaTagihan → FragmentPascaOutput. */
public class PascaTest extends AppTestBase {
    /**
     * The activity reached after login. It is null until the first openProduct call or until a
     * test assigns it, and is then reused by every helper for the rest of that test.
     */
    private MainActivity main;

    /** Logged in as budi: left menu "Beli / Bayar" → postpaid → the product's button. */
    private Fragment openProduct(int button) {
        // The login happens only once per test. Later openProduct calls, such as the one after
        // replyToAll, reuse the same activity and session instead of logging in again under
        // different backend replies.
        if (main == null) {
            main = loginAndOpenMain("budi", "rahasia1");
        }
        // Each call starts again from left menu entry 4, so openProduct can be called in the
        // middle of a test to restart the flow from the product list.
        clickMenuLeft(main, 4);
        click(R.id.btnPasca);
        click(button);
        return current(main);
    }

    /**
     * The returned fragment shows whether the inquiry moved on to FragmentPascaTagihan or stayed
     * on FragmentPasca with an error in lblPesan.
     */
    private Fragment inquire(int button, String idPelanggan) {
        openProduct(button);
        type(R.id.txtIdPel, idPelanggan);
        click(R.id.btnLanjut);
        return current(main);
    }

    /** PIN → Lanjut → "Ya" in the confirmation. */
    private void pay(String pin) {
        // Only valid while FragmentPascaTagihan is showing, because txtPin is looked up on the
        // current fragment.
        type(R.id.txtPin, pin);
        click(R.id.btnLanjut);
        // Lanjut opens a confirmation first. Checking its question before pressing the positive
        // button makes sure it is the payment dialog that gets confirmed.
        assertEquals("Lanjutkan proses pembayaran?", latestAlert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * The id must exist on the fragment showing at that moment, otherwise findViewById returns
     * null and performClick throws. Every click is followed by settle() before the next step reads
     * the screen.
     */
    private void click(int id) {
        current(main).getView().findViewById(id).performClick();
        settle();
    }

    /**
     * Only sets the text, with no click and no settle(). The value is read when a later click
     * submits the form.
     */
    private void type(int id, String value) {
        ((EditText) current(main).getView().findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) current(main).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void productButtonShowsItsAdminFee() {
        assertTrue(openProduct(R.id.btnTelkom) instanceof FragmentPasca);
        assertEquals("telkom", text(R.id.lblPembayaran));
        // The admin fee uses comma thousands separators with no space after "Rp", unlike the "Rp
        // 1.600,-" style of the PLN screens.
        assertEquals("Rp2,500", text(R.id.lblBiayaAdm));
    }

    @Test
    public void expiredSessionLogsOut() {
        main = loginAndOpenMain("budi", "rahasia1");
        // main is assigned first so that openProduct skips its own login, which would create a new
        // session. The test expects the backend to reject the overwritten SESSIONID, and the next
        // server call then sends the user to LoginActivity and finishes MainActivity.
        main.getSharedPreferences("com.obtanor", 0).edit().putString("SESSIONID", "expired").commit();
        openProduct(R.id.btnTelkomselPasca);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void inquiryShowsTheBill() {
        assertTrue(inquire(R.id.btnTelkom, "0221234567") instanceof FragmentPascaTagihan);
        assertEquals("0221234567", text(R.id.lblId));
        assertEquals("HENDRA WIJAYA", text(R.id.lblNama));
        assertEquals("Rp175,000", text(R.id.lblTagihan));
        assertEquals("Rp2,500", text(R.id.lblAdm));
        // Total = bill + admin fee: 175,000 + 2,500 = 177,500.
        assertEquals("Rp177,500", text(R.id.lblTotal));
        assertTrue(String.join("\n", backend.log()).contains("INQUIRY jenis=inquiry"));
    }

    @Test
    public void emptyAndUnknownIdStayOnTheInput() {
        openProduct(R.id.btnTelkom);
        // With txtIdPel left empty, Lanjut only raises a toast. The ID check for an unknown
        // customer instead writes its message into lblPesan.
        click(R.id.btnLanjut);
        assertEquals("Input ID Pelanggan", latestToast());
        assertTrue(inquire(R.id.btnTelkom, "0000000000") instanceof FragmentPasca);
        assertEquals("Maaf, ID Pelanggan tidak ditemukan", text(R.id.lblPesan));
    }

    @Test
    public void paymentShowsTheReceiptDebitsAndMarksTheBillPaid() {
        inquire(R.id.btnTelkom, "0221234567");
        pay("1234");
        assertTrue(current(main) instanceof FragmentPascaOutput);
        assertTrue(text(R.id.lblRef).startsWith("REF"));
        // The receipt total equals the inquiry total, 177,500.
        assertEquals("Rp177,500", text(R.id.lblTotal));
        assertTrue(String.join("\n", backend.log()).contains("SMS to 081111111111"));
        clickMenuLeft(main, 2);
        // Left menu entry 2 shows the balance. Rp822,500 plus the 177,500 just paid gives
        // 1,000,000.
        assertEquals("Rp822,500", FragmentCekRekening.getSaldoView().getText().toString());
        // Inquiring the same ID again is refused and stays on FragmentPasca, so the payment is
        // remembered by the backend.
        assertTrue(inquire(R.id.btnTelkom, "0221234567") instanceof FragmentPasca);
        assertEquals("Maaf, Tagihan sudah lunas", text(R.id.lblPesan));
    }

    @Test
    public void wrongPinIsRefusedAndBatalGoesBackToTheProduct() {
        inquire(R.id.btnSpeedy, "122101234567");
        pay("9999");
        assertEquals("Maaf, PIN Anda tidak sesuai", latestToast());
        assertTrue(current(main) instanceof FragmentPascaTagihan);
        // Batal on the bill screen returns to the product screen of the same product (speedy), not
        // the menu.
        click(R.id.btnBatal);
        assertTrue(current(main) instanceof FragmentPasca);
        assertEquals("speedy", text(R.id.lblPembayaran));
    }

    /** After a paid bill, an unreadable PIN check reply pays nothing. */
    @Test
    public void unreadablePinReplyDoesNotPay() throws Exception {
        inquire(R.id.btnTelkom, "0221234567");
        pay("1234");
        inquire(R.id.btnSpeedy, "122101234567");
        // The unreadable reply is switched on only after the second inquiry. The inquiry still
        // succeeds, and only the PIN check and payment step get "x".
        replyToAll("x");
        pay("1234");
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentPascaTagihan);
    }

    @Test
    public void unreadableFeeAndSessionRepliesAlertAndStay() throws Exception {
        openProduct(R.id.btnTelkom);
        // The first openProduct logged in with normal replies. The second one asks for the fee
        // again, now with unreadable replies, so lblBiayaAdm stays empty and an alert appears.
        replyToAll("x");
        openProduct(R.id.btnTelkom);
        assertEquals("", text(R.id.lblBiayaAdm));
        assertEquals("Tidak ada respon dari server", latestAlert());
        // The fee alert is kept so that assertNotSame can prove Lanjut raised a new alert of its
        // own rather than the test reading the old one again.
        AlertDialog feeAlert = ShadowAlertDialog.getLatestAlertDialog();
        type(R.id.txtIdPel, "0221234567");
        click(R.id.btnLanjut);
        assertNotSame(feeAlert, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Tidak ada respon dari server", latestAlert());
        assertTrue(current(main) instanceof FragmentPasca);
    }

    @Test
    public void everyButtonReachesItsOwnProduct() {
        // buttons and bills are parallel arrays. bills[i] holds the product code shown in
        // lblPembayaran, a customer ID and the expected name for buttons[i], so a new button needs
        // a row at the same index.
        int[] buttons = {R.id.btnTelkom, R.id.btnSpeedy, R.id.btnTelkomvision, R.id.btnTelkomselPasca, R.id.btnFlexi,
                R.id.btnXlPasca, R.id.btnStarone, R.id.btnEsia, R.id.btnIndosatPasca};
        String[][] bills = {{"telkom", "0221234567", "HENDRA WIJAYA"}, {"speedy", "122101234567", "BAMBANG PRASETYO"},
                {"telkomvision", "700123456", "YULIA SARI"}, {"halo", "0811223344", "ANDI SAPUTRA"},
                {"flexi", "0226001122", "RINA KUSUMA"}, {"xplor", "0819112233", "DODI IRAWAN"},
                {"starone", "0215553322", "MEGA PUTRI"}, {"esia", "0219998877", "FAJAR NUGROHO"},
                {"matrix", "0815667788", "TONI GUNAWAN"}};
        for (int i = 0; i < buttons.length; i++) {
            openProduct(buttons[i]);
            assertEquals(bills[i][0], text(R.id.lblPembayaran));
            type(R.id.txtIdPel, bills[i][1]);
            click(R.id.btnLanjut);
            assertEquals(bills[i][2], text(R.id.lblNama));
        }
    }

    @Test
    public void gatewayFailuresComeBackWithTheirMessageAndNumbersAreRead() throws Exception {
        // Calls PpobHelper without any screen and parses the String it returns as JSON.
        PpobHelper helper = new PpobHelper();
        // With the backend stopped the helper still returns parseable JSON carrying a failure
        // message in pesan, instead of throwing.
        backend.stop();
        JSONObject none = new JSONObject(helper.processTransactionWithId("inquiry", "", "telkom", "x", "budi", "0221234567"));
        assertEquals("Proses Gagal, Silahkan ulangi..", none.getString("pesan"));
        // Numeric amounts are read from the reply. bayar comes back as the string "177500", which
        // is jumlahtagihan + jumlahadmcetak = 170,000 + 7,500.
        replyToAll("{\"ACK\":\"OK\",\"jumlahtagihan\":170000,\"jumlahadmcetak\":7500,\"namapelanggan\":\"HENDRA\"}");
        JSONObject paid = new JSONObject(helper.processTransactionWithId("payment", "t1", "telkom", "x", "budi", "0221234567"));
        assertEquals("177500", paid.getString("bayar"));
        assertEquals("HENDRA", paid.getString("nama"));
        replyToAll("{\"ACK\":\"OK\",\"namapelanggan\":\"HENDRA\"}");
        // A reply with ACK OK but no amounts yields status NOK and the same failure message as no
        // reply at all.
        JSONObject partial = new JSONObject(helper.processTransactionWithId("payment", "t1", "telkom", "x", "budi", "0221234567"));
        assertEquals("NOK", partial.getString("status"));
        assertEquals("Proses Gagal, Silahkan ulangi..", partial.getString("pesan"));
    }
}
