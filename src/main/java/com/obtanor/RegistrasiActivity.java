/*
 * Registration form whose values live mostly in static fields, so the listener classes wired up in
 * onCreate can read and write them without holding the activity. onCreate binds the views, seeds
 * the birth-date fields from tanggalLahir and resets the terms flag; the coordinator PIN comes
 * back through CoordinatorDialogListener. Static helpers build a random password and hex digests
 * of the password and PIN. A block of static accessors exposes the private state, two buttons
 * included, to code outside the class.
 */
package com.obtanor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Random;

import unnamed.CoordinatorDialogListener;
import unnamed.DatePickedHandler;
import unnamed.DatePickerListener;
import unnamed.LoginRedirectListener;
import unnamed.PpobHelper;
import unnamed.RegistrationSubmitListener;
import unnamed.TermsCheckListener;
import unnamed.TermsDialogListener;

/**
 * Registration of a new account. The listeners keep the form's values in the statics below while the
 * coordinator check and the registration request run.
 */
public class RegistrasiActivity extends FragmentActivity {
    /**
     * Public statics keep their values for the life of the process, across new instances of this
     * activity, until some code overwrites them.
     */
    public static String namaLengkap = "";
    public static String noHp = "";
    public static String koordinator = "";
    public static String tempatLahir = "";
    public static String alamat = "";
    public static String noKtp = "";
    public static String wargaNegara = "";
    public static String tanggalSekarang = "";
    /**
     * Must be in yyyy-MM-dd form, because onCreate splits it on '-' and parses exactly three
     * integers from it.
     */
    public static String tanggalLahir = "1990-01-01";
    /**
     * Kept as text rather than a boolean; the only value this class writes is "no".
     */
    public static String persetujuan = "no";
    public static String username = "";
    public static String passwordHash = "";
    public static String pinHash = "";
    public static String password = "";
    public static String responseData = "";
    /**
     * Not written by this class; here only pinNumber is read, by getPinNumber.
     */
    public static int pinNumber;
    public static int tahunLahir;
    public static int bulanLahir;
    public static int hariLahir;

    /**
     * Private statics, reached only through the getters and setters at the end of the class.
     */
    private static String idPartner = "";
    private static String koordinatorGroup = "";
    private static String pinKoordinator = "";
    private static String idGroup = "";
    private static String statusNomer = "";
    private static String jenisKelamin = "";
    /**
     * Static, so this view reference outlives the activity that inflated it until the next
     * onCreate replaces it.
     */
    private static RadioGroup radioSexGroup;

    public EditText inputNamaLengkap;
    public EditText inputNoHp;
    public EditText inputKoordinator;
    public EditText inputTempatLahir;
    public EditText inputAlamat;
    public EditText inputNoKtp;
    public EditText inputWargaNegara;
    public Random random = new Random();
    /**
     * Zero-pads to at least four digits: format(42) gives "0042", and format(12345) gives "12345".
     */
    public NumberFormat numberFormat = new DecimalFormat("0000");
    public PpobHelper httpHelper = new PpobHelper();
    public ProgressDialog progressDialog;
    public RadioButton radioSex;
    public Handler uiHandler;
    public FragmentManager fragmentManager;
    /**
     * Year, zero-based month and day of the date shown on btnTglLahir; hitungSelisihHari builds
     * its Calendar from these three.
     */
    public int hariSekarang;
    public int bulanSekarang;
    public int tahunSekarang;
    private Button btnLanjut;
    private Button btnTglLahir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrasi);

        inputNamaLengkap = (EditText) findViewById(R.id.inputNamaLengkap);
        inputNoHp = (EditText) findViewById(R.id.inputNoHp);
        inputKoordinator = (EditText) findViewById(R.id.inputKoordinator);
        inputTempatLahir = (EditText) findViewById(R.id.inputTempatLahir);
        inputAlamat = (EditText) findViewById(R.id.inputAlamat);
        inputNoKtp = (EditText) findViewById(R.id.inputNoKtp);
        inputWargaNegara = (EditText) findViewById(R.id.inputWargaNegara);
        radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);
        btnLanjut = (Button) findViewById(R.id.btnLanjut);
        btnTglLahir = (Button) findViewById(R.id.btnTglLahir);

        uiHandler = new DatePickedHandler(this);
        fragmentManager = getSupportFragmentManager();

        // the picked birth date starts at the default one
        String[] tanggal = tanggalLahir.split("-");
        // Example: "1990-01-01" gives 1990, 0 and 1. The month drops by one because Calendar
        // counts January as 0.
        tahunSekarang = Integer.parseInt(tanggal[0]);
        bulanSekarang = Integer.parseInt(tanggal[1]) - 1;
        hariSekarang = Integer.parseInt(tanggal[2]);
        btnTglLahir.setText(tanggalLahir);
        // the form's statics start as the new form shows them: the default date, the terms unticked
        tanggalSekarang = tanggalLahir;
        persetujuan = "no";

        // Each listener gets this activity or nothing, and works on the form through its public
        // fields and the statics.
        btnLanjut.setOnClickListener(new RegistrationSubmitListener(this));
        btnTglLahir.setOnClickListener(new DatePickerListener(this));
        ((CheckBox) findViewById(R.id.chkSetuju)).setOnClickListener(new TermsCheckListener());
        ((TextView) findViewById(R.id.txtSyarat)).setOnClickListener(new TermsDialogListener(this));
        ((Button) findViewById(R.id.btnLogin)).setOnClickListener(new LoginRedirectListener(this));
    }

    /** Days from today to the picked birth date: more than 0 when it lies in the future. */
    public long hitungSelisihHari() {
        // getInstance holds the current time of day, and set changes only year, month and day, so
        // the difference is whole days plus a fraction that the integer division truncates toward
        // zero.
        Calendar lahir = Calendar.getInstance();
        lahir.set(tahunSekarang, bulanSekarang, hariSekarang);
        // Example: a date 36 hours ahead gives 1, one 12 hours ahead gives 0, and the default
        // 1990-01-01 gives a large negative count.
        return (lahir.getTimeInMillis() - System.currentTimeMillis()) / (24L * 60 * 60 * 1000);
    }

    public void showPinDialog() {
        // CoordinatorDialogListener holds this EditText and reads the PIN from it when OK is
        // pressed. Batal has no listener, so it only closes the dialog.
        EditText edit = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("PIN Koordinator")
                .setView(edit)
                .setPositiveButton("OK", new CoordinatorDialogListener(this, edit))
                .setNegativeButton("Batal", null)
                .show();
    }

    /** A new account's password: eight random letters and digits. */
    public static String generateRandomCode() {
        // 32 characters: the letters without l and o, and the digits 2 to 9, so nextInt below
        // draws an index from 0 to 31.
        String chars = "abcdefghijkmnpqrstuvwxyz23456789";
        // A fresh Random on each call, apart from the instance field random.
        Random r = new Random();
        StringBuilder code = new StringBuilder();
        // Eight draws from 32 symbols give 32^8, about 1.1 trillion, possible codes.
        for (int i = 0; i < 8; i++) {
            code.append(chars.charAt(r.nextInt(chars.length())));
        }
        return code.toString();
    }

    /** The password as it is stored: its MD5 digest in hex. */
    public static String hashPassword(String text) {
        return digest(text);
    }

    /** The PIN as it is stored: its MD5 digest in hex. */
    public static String hashPin(String text) {
        // Uses the same digest as hashPassword, so a password and a PIN with equal text get equal
        // hashes.
        return digest(text);
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // The text is turned into UTF-8 bytes before hashing, so a string hashes the same on
            // any device; the 16 digest bytes become 32 hex characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // & 0xff maps the signed byte to 0..255, so %02x prints two digits: byte -1 gives
                // "ff", byte 10 gives "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Accessors for the shared statics. Some public fields have a getter only and are assigned
     * directly elsewhere.
     */
    public static String getKoordinator() { return koordinator; }
    public static void setKoordinator(String value) { koordinator = value; }
    public static String getIdPartner() { return idPartner; }
    public static void setIdPartner(String value) { idPartner = value; }
    public static String getKoordinatorGroup() { return koordinatorGroup; }
    public static void setKoordinatorGroup(String value) { koordinatorGroup = value; }
    public static String getPinKoordinator() { return pinKoordinator; }
    public static void setPinKoordinator(String value) { pinKoordinator = value; }
    public static String getIdGroup() { return idGroup; }
    public static void setIdGroup(String value) { idGroup = value; }
    public static String getUsername() { return username; }
    public static void setUsername(String value) { username = value; }
    public static String getStatusNomer() { return statusNomer; }
    public static void setStatusNomer(String value) { statusNomer = value; }
    public static String getJenisKelamin() { return jenisKelamin; }
    public static void setJenisKelamin(String value) { jenisKelamin = value; }
    public static String getNoHp() { return noHp; }
    public static String getNamaLengkap() { return namaLengkap; }
    public static String getTempatLahir() { return tempatLahir; }
    public static String getAlamat() { return alamat; }
    public static String getNoKtp() { return noKtp; }
    public static String getWargaNegara() { return wargaNegara; }
    public static String getPasswordHash() { return passwordHash; }
    public static String getPinHash() { return pinHash; }
    public static String getPassword() { return password; }
    public static int getPinNumber() { return pinNumber; }
    public static RadioGroup getRadioSexGroup() { return radioSexGroup; }
    /**
     * Static methods taking the activity, so code outside this class can reach its private
     * buttons.
     */
    public static Button getBtnLanjut(RegistrasiActivity activity) { return activity.btnLanjut; }
    public static Button getBtnTglLahir(RegistrasiActivity activity) { return activity.btnTglLahir; }
}
