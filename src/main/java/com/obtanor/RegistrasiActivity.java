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
    public static String namaLengkap = "";
    public static String noHp = "";
    public static String token = "";
    public static String koordinator = "";
    public static String tempatLahir = "";
    public static String alamat = "";
    public static String noKtp = "";
    public static String tanggalSekarang = "";
    public static String tanggalLahir = "1990-01-01";
    public static String persetujuan = "no";
    public static String sessionId = "";
    public static String kewarganegaraan = "";
    public static String jenisKelamin = "";
    public static String kodeWarga = "";
    public static String kodePos = "";
    public static int tipeAkun;
    public static int counter;
    public static int nomorSesi;
    public static int nomorPin;

    private static String email = "";
    private static String kodeAktivasi = "";
    private static String statusDaftar = "";
    private static String pin = "";
    private static String kodeReferensi = "";
    private static String regId = "";
    private static RadioGroup radioSexGroup;

    public EditText inputNamaLengkap;
    public EditText inputNoHp;
    public EditText inputKoordinator;
    public EditText inputTempatLahir;
    public EditText inputAlamat;
    public EditText inputNoKtp;
    public EditText inputWargaNegara;
    public Random random = new Random();
    public NumberFormat numberFormat = new DecimalFormat("0000");
    public PpobHelper httpHelper = new PpobHelper();
    public ProgressDialog progressDialog;
    public RadioButton radioSex;
    public Handler uiHandler;
    public FragmentManager fragmentManager;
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
        tahunSekarang = Integer.parseInt(tanggal[0]);
        bulanSekarang = Integer.parseInt(tanggal[1]) - 1;
        hariSekarang = Integer.parseInt(tanggal[2]);
        btnTglLahir.setText(tanggalLahir);
        // the form's statics start as the new form shows them: the default date, the terms unticked
        tanggalSekarang = tanggalLahir;
        persetujuan = "no";

        btnLanjut.setOnClickListener(new RegistrationSubmitListener(this));
        btnTglLahir.setOnClickListener(new DatePickerListener(this));
        ((CheckBox) findViewById(R.id.chkSetuju)).setOnClickListener(new TermsCheckListener());
        ((TextView) findViewById(R.id.txtSyarat)).setOnClickListener(new TermsDialogListener(this));
        ((Button) findViewById(R.id.btnLogin)).setOnClickListener(new LoginRedirectListener(this));
    }

    /** Days from today to the picked birth date: more than 0 when it lies in the future. */
    public long hitungSelisihHari() {
        Calendar lahir = Calendar.getInstance();
        lahir.set(tahunSekarang, bulanSekarang, hariSekarang);
        return (lahir.getTimeInMillis() - System.currentTimeMillis()) / (24L * 60 * 60 * 1000);
    }

    public void showPinDialog() {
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
        String chars = "abcdefghijkmnpqrstuvwxyz23456789";
        Random r = new Random();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            code.append(chars.charAt(r.nextInt(chars.length())));
        }
        return code.toString();
    }

    /** The password as it is stored: its MD5 digest in hex. */
    public static String encodeText(String text) {
        return digest(text);
    }

    /** The PIN as it is stored: its MD5 digest in hex. */
    public static String decodeText(String text) {
        return digest(text);
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return text;
        }
    }

    public static String getToken() { return token; }
    public static void setToken(String value) { token = value; }
    public static String getEmail() { return email; }
    public static void setEmail(String value) { email = value; }
    public static String getKodeAktivasi() { return kodeAktivasi; }
    public static void setKodeAktivasi(String value) { kodeAktivasi = value; }
    public static String getStatusDaftar() { return statusDaftar; }
    public static void setStatusDaftar(String value) { statusDaftar = value; }
    public static String getPin() { return pin; }
    public static void setPin(String value) { pin = value; }
    public static String getSessionId() { return sessionId; }
    public static void setSessionId(String value) { sessionId = value; }
    public static String getKodeReferensi() { return kodeReferensi; }
    public static void setKodeReferensi(String value) { kodeReferensi = value; }
    public static String getRegId() { return regId; }
    public static void setRegId(String value) { regId = value; }
    public static String getNoHp() { return noHp; }
    public static String getNamaLengkap() { return namaLengkap; }
    public static String getKoordinator() { return koordinator; }
    public static String getTempatLahir() { return tempatLahir; }
    public static String getAlamat() { return alamat; }
    public static String getNoKtp() { return noKtp; }
    public static String getKewarganegaraan() { return kewarganegaraan; }
    public static String getJenisKelamin() { return jenisKelamin; }
    public static String getKodeWarga() { return kodeWarga; }
    public static int getTipeAkun() { return tipeAkun; }
    public static RadioGroup getRadioSexGroup() { return radioSexGroup; }
    public static Button getBtnLanjut(RegistrasiActivity activity) { return activity.btnLanjut; }
    public static Button getBtnTglLahir(RegistrasiActivity activity) { return activity.btnTglLahir; }
}
