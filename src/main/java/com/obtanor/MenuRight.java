/*
 * Right sliding menu with a single "Profile" row. Tapping it passes a new FragmentProfile to
 * MainActivity.showFragment.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.DefaultRowItem;
import unnamed.RowAdapter;

public class MenuRight extends ListFragment {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.list, null);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		Fragment newContent = null;

		// Only position 0 is handled. A row added in onActivityCreated needs a matching case here,
		// or tapping it does nothing.
		switch (position) {
		case 0:
			newContent = new FragmentProfile();
			break;
		}

		// Ignores taps while detached or when hosted by an activity other than MainActivity.
		if (newContent != null && getActivity() != null && getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).showFragment(newContent);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		RowAdapter adapter = new RowAdapter(getActivity());

		adapter.add(new DefaultRowItem("Profile"));
		setListAdapter(adapter);
	}
}
