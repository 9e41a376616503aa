/*
 * Fragment that only inflates the fragment_admin layout without attaching it to the container.
 * onActivityCreated just defers to the superclass, so it adds no behaviour of its own.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentAdmin extends Fragment {

	public FragmentAdmin() {
		// required
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_admin, container, false);		
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
}
