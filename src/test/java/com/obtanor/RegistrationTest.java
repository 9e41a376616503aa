/*
 * Drives the registration form as a user reaches it from the login screen, and checks what each
 * kind of submission leads to through toasts, alerts, started activities and the SMS lines the
 * backend replacement logs. openForm runs before each test and can be called again for a fresh
 * form. fill, pickBirthDate and submit act on whichever form it last built. registeredTo reads
 * back the credentials the backend sent. pickBirthDate and submit call settle so queued work
 * finishes before the assertions run.
 */
package com.obtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Registration from the login screen, with and without a coordinator. */
public class RegistrationTest extends AppTestBase {
    /**
     * Replaced on every openForm call, so the helpers always act on the newest form.
     */
    private RegistrasiActivity form;

    @Before
    public void openForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        // Building the form from the intent login actually started, rather than a fresh one, gives
        // the form whatever that intent carries.
        Intent next = shadowOf(login).getNextStartedActivity();
        form = Robolectric.buildActivity(RegistrasiActivity.class, next).setup().get();
    }

    private void fill(String name, String phone, String coordinator) {
        form.inputNamaLengkap.setText(name);
        form.inputNoHp.setText(phone);
        form.inputKoordinator.setText(coordinator);
        // The fields other than name, phone and coordinator get fixed values that pass the form's
        // checks, so each test varies only the three it names.
        form.inputTempatLahir.setText("Bandung");
        form.inputAlamat.setText("Jl. Braga 5");
        form.inputNoKtp.setText("3273000000000001");
        form.inputWargaNegara.setText("Indonesia");
    }

    private void pickBirthDate(int year, int month, int day) {
        // The same button opens the picker and, after a pick, shows the chosen date as its text.
        RegistrasiActivity.getBtnTglLahir(form).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based as in DatePicker, so month 5 is June and the button then reads
        // 1995-06-17.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void submit() {
        RegistrasiActivity.getBtnLanjut(form).performClick();
        settle();
    }

    private String registeredTo(String phone, String key) {
        for (String line : backend.log()) {
            // Captures the first run of non-space characters after key=, e.g. username=CITR5555
            // gives CITR5555; the phone goes into the regex unescaped, so it must hold no regex
            // metacharacters.
            Matcher m = Pattern.compile("SMS to " + phone + ": .*" + key + "=(\\S+)").matcher(line);
            if (m.find()) {
                return m.group(1);
            }
        }
        // null when no logged SMS to that phone carries the key.
        return null;
    }

    @Test
    public void newAccountWithoutCoordinatorCanLogIn() {
        fill("Citra Dewi", "085555555555", "");
        pickBirthDate(1995, 5, 17);
        assertEquals("1995-06-17", RegistrasiActivity.getBtnTglLahir(form).getText().toString());
        ((CheckBox) form.findViewById(R.id.chkSetuju)).performClick();
        submit();
        // A successful registration shows up as the form starting the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // The expected username is the first four letters of the name in upper case plus the last
        // four digits of the phone: CITR + 5555.
        assertEquals("CITR5555", registeredTo("085555555555", "username"));

        // a second form starts clean: terms unticked, the default birth date that its button shows
        openForm();
        fill("Fajar Nugroho", "088888888888", "");
        // There is no terms tick and no date pick, and the terms check fires, so the new form did
        // not inherit the previous form's tick.
        submit();
        assertTrue(latestToast().startsWith("Untuk menggunakan layanan kami"));
        ((CheckBox) form.findViewById(R.id.chkSetuju)).performClick();
        submit();
        // Logging in with the credentials read from the SMS shows that the account really exists.
        MainActivity main = loginAndOpenMain(registeredTo("088888888888", "username"), registeredTo("088888888888", "password"));
        open(main, new FragmentProfile());
        // No date was picked for this account, so the profile shows the form's default,
        // 1990-01-01.
        assertEquals("1990-01-01", ((TextView) current(main).getView().findViewById(R.id.txtTgl)).getText().toString());
    }

    @Test
    public void shortNameAndPhoneMakeAShortUsername() {
        // With the spaces dropped, the name has only three letters and the phone one digit, so the
        // username uses all of both: ABC5.
        fill("A B C", "5", "");
        ((CheckBox) form.findViewById(R.id.chkSetuju)).performClick();
        submit();
        assertEquals("ABC5", registeredTo("5", "username"));
    }

    @Test
    public void refusedRegistrationShowsAlertAndStays() {
        fill("Budi Lagi", "081111111111", "");
        ((CheckBox) form.findViewById(R.id.chkSetuju)).performClick();
        submit();
        // This phone is already known to the backend replacement; without a coordinator the
        // refusal comes as an alert, not as the duplicate-phone toast seen when there is one.
        assertEquals("Maaf, Pendaftaran Gagal", latestAlert());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    @Test
    public void coordinatorPinDialogLeadsToRegistration() {
        fill("Dodi Pratama", "086666666666", "koor");
        pickBirthDate(1992, 0, 2);
        ((CheckBox) form.findViewById(R.id.chkSetuju)).performClick();
        submit();
        // A non-empty coordinator makes submit ask for the coordinator's PIN in a dialog whose
        // view is a single EditText.
        AlertDialog pinDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(pinDialog).getView()).setText("9999");
        pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The SMS for a registration made with a coordinator carries a pin value.
        assertNotNull(registeredTo("086666666666", "pin"));
    }

    @Test
    public void registeredPhoneIsRefused() {
        fill("Budi Lagi", "081111111111", "koor");
        pickBirthDate(1990, 1, 1);
        ((CheckBox) form.findViewById(R.id.chkSetuju)).performClick();
        submit();
        assertEquals("Maaf No Sudah Terdaftar", latestToast());
    }

    @Test
    public void unreadableCoordinatorReplyIsNoResponse() throws Exception {
        fill("Budi Lagi", "081111111111", "koor");
        ((CheckBox) form.findViewById(R.id.chkSetuju)).performClick();
        submit();
        // The first submit gets the normal duplicate-phone answer. After replyToAll, every request
        // gets an empty JSON object, which the form treats as no reply.
        assertEquals("Maaf No Sudah Terdaftar", latestToast());
        replyToAll("{}");
        submit();
        assertEquals("Tidak ada respon dari server", latestToast());
    }

    @Test
    public void checksRunInOrder() {
        // Each submit fixes only the field the previous toast named, so the toasts show the order
        // of the checks and that checking stops at the first failure.
        submit();
        assertEquals("Isi Nama Lengkap.", latestToast());
        form.inputNamaLengkap.setText("Eko");
        submit();
        // Three letters fail the four-letter minimum.
        assertEquals("Nama Minimal 4 Huruf.", latestToast());
        form.inputNamaLengkap.setText("Eko Saputra");
        submit();
        assertEquals("Isi No Hp.", latestToast());
        form.inputNoHp.setText("087777777777");
        // A birth date in the future is refused.
        pickBirthDate(2100, 0, 1);
        submit();
        assertEquals("Maaf Tanggal Lahir invalid.", latestToast());
        pickBirthDate(1990, 0, 1);
        submit();
        assertEquals("Isi Tempat Lahir Anda.", latestToast());
        // fill sets every field but leaves the 1990 date, so the next failure is a phone equal to
        // the coordinator's.
        fill("Eko Saputra", "087777777777", "087777777777");
        submit();
        assertEquals("No Hp tidak boleh sama dengan No Koordinator", latestToast());
        form.inputKoordinator.setText("");
        submit();
        // Clearing the coordinator leaves only the terms tick missing.
        assertTrue(latestToast().startsWith("Untuk menggunakan layanan kami"));
    }

    @Test
    public void termsAndBackToLogin() {
        form.findViewById(R.id.txtSyarat).performClick();
        // The terms link opens an alert whose message mentions Syarat.
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("Syarat"));
        form.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
