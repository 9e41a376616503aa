/*
 * Login screen. onCreate shows a layout without a title bar, binds the username and password
 * inputs and a message view, and passes this activity to LoginClickListener and
 * RegisterClickListener for the two buttons. Before wiring the buttons, it stores the package
 * name, version code and version name as strings in the "com.obtanor" preferences. If the package
 * lookup fails, the error is only logged and nothing is stored.
 */
package com.obtanor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.LoginClickListener;
import unnamed.PpobHelper;
import unnamed.RegisterClickListener;

public class LoginActivity extends Activity {
    /**
     * These are public so the click listeners, which receive this activity, can reach the inputs
     * and the message view.
     */
    public EditText usernameInput;
    public EditText passwordInput;
    public TextView messageView;
    private Button loginButton;
    private Button registerButton;

    public static String requestData;
    public static String responseData;

    public static String registerUrl = "https://android.paygate.example/trxpay/reg_pay.php";
    public PpobHelper util = new PpobHelper();
    public SharedPreferences prefs;

    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
        // requestWindowFeature has to come before setContentView, which is why the title bar is
        // removed here first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);

        messageView = (TextView) findViewById(R.id.txt_pesan);

        usernameInput = (EditText) findViewById(R.id.edt_username);
        passwordInput = (EditText) findViewById(R.id.edt_password);

        loginButton = (Button)findViewById(R.id.btnlogin);
        registerButton = (Button)findViewById(R.id.btn_register);


        prefs = getSharedPreferences("com.obtanor",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        PackageManager manager = getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            String packageName = info.packageName;
            int versionCode = info.versionCode;
            String versionName = info.versionName;

            editor.putString("packageName", String.valueOf(packageName));
            // The version code is stored as a string, so 12 becomes "12", and readers must parse
            // it back into a number.
            editor.putString("versionCode", String.valueOf(versionCode));
            editor.putString("versionName", String.valueOf(versionName));
            // apply writes the three values in one batch in the background, without blocking
            // onCreate.
            editor.apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        loginButton.setOnClickListener(new LoginClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));
    }
}
