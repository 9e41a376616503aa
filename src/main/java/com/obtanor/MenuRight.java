package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DefaultRowItem;
import unnamed.RowAdapter;

/**
 * Right menu with a single "Profile" row at position 0.
 */
public class MenuRight extends ListFragment {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.list, null);
	}

	@Override
	public void a(int position) {

		Fragment newContent = null;

		switch (position) {
		case 0:
			newContent = new FragmentProfile();
			break;
		}

		// Any other position, or a host that is not a MainActivity, leaves the content unchanged.
		if (newContent != null && t != null && t instanceof MainActivity) {
			((MainActivity) t).showFragment(newContent);
		}
	}

	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);

		RowAdapter adapter = new RowAdapter(t);

		adapter.add(new DefaultRowItem("Profile"));
		setListAdapter(adapter);
	}
}
