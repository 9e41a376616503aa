/*
 * Launcher activity that opens the app's private preferences file, starts WitamiService and queues
 * a SessionCheckRunnable given this activity. Its public fields and the static showToast are left
 * open to that runnable.
 */
package com.obtanor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import unnamed.PpobHelper;
import unnamed.SessionCheckRunnable;

/**
 * Launcher screen: starts the push service and posts the session check, which opens the login or the main
 * screen.
 */
public class Splash extends Activity {
    public static String requestData;
    public static String responseData;
    /**
     * Copied from LoginActivity.registerUrl once, when this class is initialised; later changes to
     * that field don't reach it.
     */
    public static String regUrl = LoginActivity.registerUrl;

    public ProgressDialog progressDialog;
    public PpobHelper httpHelper = new PpobHelper();
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // WitamiService opens the same preferences file, so both see the same stored keys.
        prefs = getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
        startService(new Intent(this, WitamiService.class));
        // post queues the check to run on this thread's looper after onCreate returns, not inside
        // it.
        new Handler().post(new SessionCheckRunnable(this));
    }

    public static void showToast(Splash splash, String message) {
        Toast.makeText(splash, message, Toast.LENGTH_LONG).show();
    }
}
