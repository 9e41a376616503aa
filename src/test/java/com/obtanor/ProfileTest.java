/*
 * Robolectric tests for the Profile screen in the right-hand menu and its password and PIN change
 * forms. openProfile logs in anew on each call and taps the first row of the right menu's list, so
 * every call starts from a fresh MainActivity. submit fills the three fields on whatever fragment
 * is current and presses OK, and confirmYa answers the follow-up question. A successful change
 * ends in assertLoggedOut. The "checks run in order" tests submit one bad input at a time, so they
 * pin the order in which the validation messages appear.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Right menu "Profile": the member data, change password, change PIN. */
public class ProfileTest extends AppTestBase {
    /**
     * Replaced by every openProfile or loginAndOpenMain call.
     */
    private MainActivity main;

    private FragmentProfile openProfile(String user, String password) {
        main = loginAndOpenMain(user, password);
        // The right menu lives in menu_frame_two as a ListView with id android.R.id.list.
        // performItemClick needs a row view, so row 0 is built through the adapter with a null
        // convertView.
        ListView list = (ListView) main.findViewById(R.id.menu_frame_two).findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        settle();
        return (FragmentProfile) current(main);
    }

    private String text(int id) {
        return ((TextView) current(main).getView().findViewById(id)).getText().toString();
    }

    /** Types the three inputs and taps OK. */
    private void submit(int oldId, String old, int newId, String value, int confirmId, String confirm) {
        ((EditText) current(main).getView().findViewById(oldId)).setText(old);
        ((EditText) current(main).getView().findViewById(newId)).setText(value);
        ((EditText) current(main).getView().findViewById(confirmId)).setText(confirm);
        // All three fields are set on each call, so nothing typed in an earlier submit carries
        // over into the next check.
        current(main).getView().findViewById(R.id.btnOk).performClick();
        settle();
    }

    private void confirmYa(String question) {
        assertEquals(question, latestAlert());
        // Ya is pressed only after the question has been checked, so a different dialog cannot be
        // confirmed by mistake.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The app went back to the login screen with the given message and forgot the session. */
    private void assertLoggedOut(String message) {
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The cast fails unless the latest dialog is a ProgressDialog.
        assertEquals(message, shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The default "x" tells a missing key apart from an emptied one. Only a SESSIONID stored
        // as "" passes.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE)
                .getString("SESSIONID", "x"));
    }

    @Test
    public void profileShowsTheLoggedInAccount() {
        openProfile("budi", "rahasia1");
        // The account logged in as "budi" is shown as "BUDI".
        assertEquals("BUDI", text(R.id.txtUsername));
        assertEquals("081111111111", text(R.id.txtVacc));
        assertEquals("MEMBER", text(R.id.txtTipe));
        assertEquals("Jl. Merdeka 1, Bandung", text(R.id.txtAlamat));
        assertEquals("1985-04-12", text(R.id.txtTgl));
    }

    @Test
    public void expiredSessionLogsOut() {
        main = loginAndOpenMain("budi", "rahasia1");
        RuntimeEnvironment.getApplication().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE).edit()
                .putString("SESSIONID", "expired").commit();
        // open() shows FragmentProfile directly, without the right menu. Its first server call
        // meets the overwritten session.
        open(main, new FragmentProfile());
        assertLoggedOut("SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
    }

    @Test
    public void passwordChecksRunInOrder() {
        openProfile("budi", "rahasia1").getView().findViewById(R.id.btnPassword).performClick();
        settle();
        assertTrue(current(main) instanceof FragmentProfilePassword);
        // An old password of a single space is treated as empty.
        submit(R.id.txtPassOld, " ", R.id.txtPassNew, "", R.id.txtPassCnf, "");
        assertEquals("Isi Password lama Anda", latestToast());
        submit(R.id.txtPassOld, "rahasia1", R.id.txtPassNew, "", R.id.txtPassCnf, "");
        assertEquals("Isi Password baru Anda", latestToast());
        // "abc12" has five characters and fails the length rule; six, as in "abc123", passes it.
        submit(R.id.txtPassOld, "rahasia1", R.id.txtPassNew, "abc12", R.id.txtPassCnf, "abc12");
        assertEquals("Password minimal 6 karakter", latestToast());
        submit(R.id.txtPassOld, "rahasia1", R.id.txtPassNew, "abc123", R.id.txtPassCnf, "");
        assertEquals("Isi Konfirmasi Password baru Anda", latestToast());
        submit(R.id.txtPassOld, "rahasia1", R.id.txtPassNew, "abc123", R.id.txtPassCnf, "ABC123");
        // A confirmation that differs only in case is refused. This mismatch comes back as an
        // alert, while the other password checks use toasts.
        assertEquals("Konfirmasi Password tidak sama", latestAlert());
    }

    @Test
    public void passwordChangeLogsOutAndTheNewPasswordLogsIn() {
        openProfile("budi", "rahasia1").getView().findViewById(R.id.btnPassword).performClick();
        settle();
        submit(R.id.txtPassOld, "rahasia1", R.id.txtPassNew, "baru123", R.id.txtPassCnf, "baru123");
        confirmYa("Apakah Anda yakin ingin mengganti Password?");
        assertLoggedOut("Password berhasil diubah, silahkan login kembali");
        // Logging in with the new password works, and the profile opens again.
        assertTrue(openProfile("budi", "baru123") instanceof FragmentProfile);
    }

    @Test
    public void wrongOldPasswordShowsTheServerMessage() {
        openProfile("budi", "rahasia1").getView().findViewById(R.id.btnPassword).performClick();
        settle();
        // The old password is checked by the server only after Ya, and the form stays open.
        submit(R.id.txtPassOld, "salah99", R.id.txtPassNew, "baru123", R.id.txtPassCnf, "baru123");
        confirmYa("Apakah Anda yakin ingin mengganti Password?");
        assertEquals("Maaf, Password lama Anda salah", latestAlert());
        assertTrue(current(main) instanceof FragmentProfilePassword);
    }

    @Test
    public void pinChecksRunInOrder() {
        openProfile("budi", "rahasia1").getView().findViewById(R.id.btnPin).performClick();
        settle();
        assertTrue(current(main) instanceof FragmentProfilePin);
        submit(R.id.txtPinOld, "", R.id.txtPinNew, "", R.id.txtPinCnf, "");
        assertEquals("Isi PIN lama Anda", latestToast());
        submit(R.id.txtPinOld, "1234", R.id.txtPinNew, "", R.id.txtPinCnf, "");
        assertEquals("Isi PIN baru Anda", latestToast());
        // "567" has three digits and fails the four-digit minimum, while "5678" passes.
        submit(R.id.txtPinOld, "1234", R.id.txtPinNew, "567", R.id.txtPinCnf, "567");
        assertEquals("PIN minimal 4 angka", latestToast());
        submit(R.id.txtPinOld, "1234", R.id.txtPinNew, "5678", R.id.txtPinCnf, "");
        assertEquals("Isi Konfirmasi PIN baru Anda", latestToast());
        submit(R.id.txtPinOld, "1234", R.id.txtPinNew, "5678", R.id.txtPinCnf, "5679");
        // Unlike the password form, a PIN mismatch is shown as a toast.
        assertEquals("Konfirmasi PIN tidak sama", latestToast());
    }

    @Test
    public void pinChangeLogsOutAndTheOldPinIsRefusedAfterwards() {
        openProfile("budi", "rahasia1").getView().findViewById(R.id.btnPin).performClick();
        settle();
        submit(R.id.txtPinOld, "1234", R.id.txtPinNew, "5678", R.id.txtPinCnf, "5678");
        confirmYa("Apakah Anda yakin ingin mengganti PIN?");
        assertLoggedOut("PIN berhasil diubah, silahkan login kembali");

        // Only the PIN changed, so the old password rahasia1 still logs in. Offering 1234 as the
        // old PIN is then refused by the server.
        openProfile("budi", "rahasia1").getView().findViewById(R.id.btnPin).performClick();
        settle();
        submit(R.id.txtPinOld, "1234", R.id.txtPinNew, "4321", R.id.txtPinCnf, "4321");
        confirmYa("Apakah Anda yakin ingin mengganti PIN?");
        assertEquals("Maaf, PIN lama Anda salah", latestAlert());
    }

    @Test
    public void malformedReplyIsReportedAsNoReply() throws Exception {
        main = loginAndOpenMain("budi", "rahasia1");
        // "{}" is valid JSON without any fields. Loading the profile, changing the password and
        // changing the PIN all report it with the same "no reply" alert.
        replyToAll("{}");
        FragmentProfile profile = open(main, new FragmentProfile());
        assertEquals("Tidak ada respon dari server", latestAlert());
        // The profile's buttons still work after its data failed to load.
        profile.getView().findViewById(R.id.btnPassword).performClick();
        settle();
        submit(R.id.txtPassOld, "rahasia1", R.id.txtPassNew, "baru123", R.id.txtPassCnf, "baru123");
        confirmYa("Apakah Anda yakin ingin mengganti Password?");
        assertEquals("Tidak ada respon dari server", latestAlert());

        open(main, new FragmentProfile()).getView().findViewById(R.id.btnPin).performClick();
        settle();
        submit(R.id.txtPinOld, "1234", R.id.txtPinNew, "5678", R.id.txtPinCnf, "5678");
        confirmYa("Apakah Anda yakin ingin mengganti PIN?");
        assertEquals("Tidak ada respon dari server", latestAlert());
        // A failed PIN change leaves the PIN form showing.
        assertTrue(current(main) instanceof FragmentProfilePin);
    }
}
