/*
 * Robolectric tests for the PLN and PDAM bill screens, stepping from the bill dialog through the
 * confirmation to FragmentPascaOutput. Unlike PascaTest, the helpers take the fragment to act on
 * as an argument and return current(main) after the click. A test can therefore compare the result
 * with the fragment it clicked to tell whether the screen changed. These clicks do not call
 * settle(); only the PDAM operator change settles before reading. replyToAll("x") is switched on
 * after an inquiry has succeeded, so only the payment step sees the unreadable reply.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;

/** PLN and PDAM bills: inquiry, payment, receipt */
public class PlnPdamTest extends AppTestBase {

    /**
     * Set on the first openBill and reused for the rest of the test.
     */
    private MainActivity main;

    /**
     * Returns the fragment showing after the click. Getting back the same instance means the
     * screen did not change.
     */
    private Fragment click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        return current(main);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void type(Fragment fragment, int id, String value) {
        ((EditText) fragment.getView().findViewById(id)).setText(value);
    }

    /** Beli & Bayar → btnPasca → the bill button given. */
    private Fragment openBill(int button) {
        if (main == null) main = loginAndOpenMain("budi", "rahasia1");
        clickMenuLeft(main, 4);
        // Goes from the menu fragment to btnPasca, then to the bill button. The result is the bill
        // dialog, either FragmentBayarDialogPLN or FragmentBayarDialogPDAM.
        return click(click(current(main), R.id.btnPasca), button);
    }

    /**
     * Returns the PLN confirmation when the inquiry succeeds, or the dialog itself when the ID is
     * refused.
     */
    private Fragment inquirePln(String idpel) {
        Fragment dialog = openBill(R.id.btnPln);
        type(dialog, R.id.edt_idpel_pln, idpel);
        return click(dialog, R.id.btnOk);
    }

    @Test
    public void plnBillIsPaidWithReceiptAndNotTwice() {
        FragmentBayarKonfirmasiPLN konfirmasi = (FragmentBayarKonfirmasiPLN) inquirePln("511234567890");
        // The five labels are joined with spaces, so one assertion covers them all and a failure
        // shows the whole line.
        assertEquals("511234567890 SITI AMINAH R1/900 00012345-00012456 NOV2026",
                text(konfirmasi, R.id.txt_idpelpln) + " " + text(konfirmasi, R.id.txt_namapln) + " "
                        + text(konfirmasi, R.id.txt_dayapln) + " " + text(konfirmasi, R.id.txt_lwbppln) + " "
                        + text(konfirmasi, R.id.txt_bulanthnpln));
        // These amounts use dots for thousands and a ",-" suffix. The total is 154,000 + 1,600 =
        // 155,600, shown on the receipt as "Rp155,600".
        assertEquals("Rp 154.000,- Rp 1.600,- Rp 155.600,-", text(konfirmasi, R.id.txt_tagihan) + " "
                + text(konfirmasi, R.id.txt_adminpln) + " " + text(konfirmasi, R.id.txt_totalpln));

        type(konfirmasi, R.id.edt_pinpln, "1234");
        FragmentPascaOutput receipt = (FragmentPascaOutput) click(konfirmasi, R.id.btnOk);
        // The Daya and Meter rows are shown for PLN. The PDAM receipt sets both to GONE.
        assertEquals(View.VISIBLE, receipt.getView().findViewById(R.id.LinearDaya).getVisibility());
        assertEquals(View.VISIBLE, receipt.getView().findViewById(R.id.LinearMeter).getVisibility());
        assertEquals("PLN 511234567890 SITI AMINAH R1/900 00012345-00012456 Rp155,600 Transaksi Berhasil",
                text(receipt, R.id.lblPembayaran) + " " + text(receipt, R.id.lblId) + " " + text(receipt, R.id.lblNama)
                        + " " + text(receipt, R.id.lblDaya) + " " + text(receipt, R.id.lblMeter) + " "
                        + text(receipt, R.id.lblTotal) + " " + text(receipt, R.id.lblStatus));

        // OK on the receipt saves an image. The file is PAYAPP/PLN_<idpel>_<lblRef>.png under
        // external storage and must be non-empty.
        click(receipt, R.id.btnOk);
        assertEquals("Image Berhasil diSimpan, Silahkan Lihat di Folder PAYAPP", latestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(),
                "PAYAPP/PLN_511234567890_" + text(receipt, R.id.lblRef) + ".png").length() > 0);

        // A second inquiry for the paid ID is refused with a toast and stays on the dialog.
        assertTrue(inquirePln("511234567890") instanceof FragmentBayarDialogPLN);
        assertEquals("Maaf, Tagihan sudah lunas", latestToast());
    }

    @Test
    public void plnEmptyAndUnknownIdAreRefused() {
        // An empty ID and an unknown ID both keep FragmentBayarDialogPLN and show different
        // toasts.
        assertTrue(inquirePln("") instanceof FragmentBayarDialogPLN);
        assertEquals("Maaf, ID Pelanggan harus diisi", latestToast());
        assertTrue(inquirePln("519999999999") instanceof FragmentBayarDialogPLN);
        assertEquals("Maaf, ID Pelanggan tidak ditemukan", latestToast());
    }

    @Test
    public void pdamProductFeeInquiryPaymentReceipt() {
        FragmentBayarDialogPDAM dialog = (FragmentBayarDialogPDAM) openBill(R.id.btnPDAM);
        // operatorSpinner and feeMemberText are read as fields of the fragment. The fee changes
        // from Rp 2.000 to Rp 2.500 when the second operator is selected, and settle() runs before
        // the label is read again.
        assertEquals(2, dialog.operatorSpinner.getCount());
        assertEquals("Rp 2.000,-", dialog.feeMemberText.getText().toString());
        dialog.operatorSpinner.setSelection(1);
        settle();
        assertEquals("Rp 2.500,-", dialog.feeMemberText.getText().toString());

        type(dialog, R.id.edt_idpel_pdam, "2002001");
        // The PDAM confirmation reuses the PLN label ids. Its total, Rp 123.000, is the 120,500
        // bill plus the 2,500 fee of the selected operator, as the receipt shows.
        FragmentBayarKonfirmasiPDAM konfirmasi = (FragmentBayarKonfirmasiPDAM) click(dialog, R.id.btnOk);
        assertEquals("2002001 JOKO SUSILO PDAMBGR NOV2026 Rp 123.000,-", text(konfirmasi, R.id.txt_idpelpln) + " "
                + text(konfirmasi, R.id.txt_namapln) + " " + text(konfirmasi, R.id.txt_produk) + " "
                + text(konfirmasi, R.id.txt_bulanthnpln) + " " + text(konfirmasi, R.id.txt_totalpln));

        type(konfirmasi, R.id.edt_pinpln, "1234");
        FragmentPascaOutput receipt = (FragmentPascaOutput) click(konfirmasi, R.id.btnOk);
        assertEquals(View.GONE, receipt.getView().findViewById(R.id.LinearDaya).getVisibility());
        assertEquals(View.GONE, receipt.getView().findViewById(R.id.LinearMeter).getVisibility());
        assertEquals("PDAMBGR 2002001 JOKO SUSILO Rp120,500 Rp2,500 Rp123,000", text(receipt, R.id.lblPembayaran) + " "
                + text(receipt, R.id.lblId) + " " + text(receipt, R.id.lblNama) + " " + text(receipt, R.id.lblTagihan)
                + " " + text(receipt, R.id.lblAdm) + " " + text(receipt, R.id.lblTotal));
    }

    @Test
    public void plnPaymentWithUnreadableReplyTellsTheUser() throws Exception {
        Fragment konfirmasi = inquirePln("511234567890");
        replyToAll("x");
        type(konfirmasi, R.id.edt_pinpln, "1234");
        // Returning the same confirmation instance means the payment did not move on to a receipt.
        assertTrue(click(konfirmasi, R.id.btnOk) == konfirmasi);
        assertEquals("Maaf, Terjadi Masalah Server, Silahkan ulangi kembali", latestToast());
    }

    @Test
    public void pdamPaymentWithUnreadableReplyTellsTheUser() throws Exception {
        Fragment dialog = openBill(R.id.btnPDAM);
        type(dialog, R.id.edt_idpel_pdam, "1001001");
        Fragment konfirmasi = click(dialog, R.id.btnOk);
        replyToAll("x");
        type(konfirmasi, R.id.edt_pinpln, "1234");
        assertTrue(click(konfirmasi, R.id.btnOk) == konfirmasi);
        assertEquals("Maaf, Terjadi Masalah Server, Silahkan ulangi kembali", latestToast());
    }

    @Test
    public void refusedPaymentStaysAndCancelButtonsGoBack() {
        // A wrong PIN keeps the confirmation and shows a toast. The cancel chain then runs: the
        // PLN confirmation goes to the PLN dialog, and that dialog goes to FragmentBeliBayar.
        Fragment konfirmasi = inquirePln("511234567891");
        type(konfirmasi, R.id.edt_pinpln, "9999");
        assertTrue(click(konfirmasi, R.id.btnOk) == konfirmasi);
        assertEquals("Maaf, PIN Anda salah", latestToast());

        Fragment plnDialog = click(konfirmasi, R.id.btnCancel);
        assertTrue(plnDialog instanceof FragmentBayarDialogPLN);
        assertTrue(click(plnDialog, R.id.btnCancel) instanceof FragmentBeliBayar);

        Fragment pdamDialog = openBill(R.id.btnPDAM);
        assertTrue(click(pdamDialog, R.id.btnCancel) instanceof FragmentBeliBayar);
        pdamDialog = openBill(R.id.btnPDAM);
        type(pdamDialog, R.id.edt_idpel_pdam, "1001001");
        Fragment pdamKonfirmasi = click(pdamDialog, R.id.btnOk);
        assertTrue(pdamKonfirmasi instanceof FragmentBayarKonfirmasiPDAM);
        // The test expects Cancel on the PDAM confirmation to open FragmentBayarDialogPLN.
        assertTrue(click(pdamKonfirmasi, R.id.btnCancel) instanceof FragmentBayarDialogPLN);
    }
}
