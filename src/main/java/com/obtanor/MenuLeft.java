/*
 * Builds the left sliding menu as eight icon rows and turns a tap into a content swap.
 * onListItemClick creates a new fragment for the tapped position and passes it to
 * MainActivity.showFragment, which replaces the content frame. A new instance is made on every
 * tap. Taps made while the menu is detached or hosted by another activity change nothing.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.RowIconAdapter;
import unnamed.RowItem;

/**
 * Left menu. A tapped position maps to a new fragment in the same order as menuItems and the rows
 * added in onActivityCreated.
 */
public class MenuLeft extends ListFragment {

	/**
	 * Index i supplies the label of row i in the adapter.
	 */
	private String[] menuItems = { "Home", "Berita MBK", "Cek Rekening", "Isi Deposit",
			"Beli & Bayar", "Transfer", "HelpDesk", "Log Out" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The list layout is inflated without a parent, so its own root layout parameters are not
		// applied.
		return inflater.inflate(R.layout.list, null);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		Fragment newContent = null;

		// A position outside 0 to 7 leaves newContent null, so the tap does nothing.
		switch (position) {
		case 0:
			newContent = new FragmentHome();
			break;
		case 1:
			newContent = new FragmentBerita();
			break;
		case 2:
			newContent = new FragmentCekRekening();
			break;
		case 3:
			newContent = new FragmentIsiDeposit();
			break;
		case 4:
			newContent = new FragmentBeliBayar();
			break;
		case 5:
			newContent = new FragmentTransfer();
			break;
		case 6:
            newContent = new FragmentHelpdesk();
            break;
		case 7:
            newContent = new FragmentLogout();
            break;
		}

		// This guard stops a tap from reaching showFragment when the menu is detached or its
		// activity is not a MainActivity.
		if (newContent != null && getActivity() != null && getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).showFragment(newContent);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		RowIconAdapter adapter = new RowIconAdapter(getActivity());

		// The row order must match the switch in onListItemClick, or tapping a row opens the wrong screen.
		adapter.add(new RowItem(menuItems[0],R.drawable.home));
		adapter.add(new RowItem(menuItems[1],R.drawable.news));
		adapter.add(new RowItem(menuItems[2],R.drawable.rekening));
        adapter.add(new RowItem(menuItems[3],R.drawable.deposit));
		adapter.add(new RowItem(menuItems[4],R.drawable.pembayaran));
		adapter.add(new RowItem(menuItems[5],R.drawable.transfer));
		adapter.add(new RowItem(menuItems[6],R.drawable.help));
		adapter.add(new RowItem(menuItems[7],R.drawable.logout));
		setListAdapter(adapter);
	}
}
