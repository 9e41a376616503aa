package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class MainActivity extends BaseActivity {

	public MainActivity() {
		super(R.string.witami);
	}

	/**
	 * Places the fragment in the content frame, then calls c(true) on f.a.
	 */
	public void showFragment(Fragment fragment) {
		b.a().a(R.id.content_frame, fragment).a();
		f.a.c(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
