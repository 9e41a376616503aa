/*
 * Shows the subject and body extras of the intent that opened it, and gives the back button a
 * BackToSplashClickListener built on this activity.
 */
package com.obtanor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.BackToSplashClickListener;

/**
 * Opened by the push notification: shows its subject and body.
 */
public class NotifikasiActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notifikasi);

		Bundle extras = getIntent().getExtras();
		// Without extras, the text views keep what the layout gives them; a missing key yields
		// null, which TextView shows as empty.
		if (extras != null) {
			((TextView) findViewById(R.id.txtSubject)).setText(extras.getString("subject"));
			((TextView) findViewById(R.id.txtBody)).setText(extras.getString("body"));
		}
		Button kembali = (Button) findViewById(R.id.btnKembali);
		kembali.setOnClickListener(new BackToSplashClickListener(this));
	}
}
