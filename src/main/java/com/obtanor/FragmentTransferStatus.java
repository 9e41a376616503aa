/*
 * Displays the transfer status screen by inflating its layout; it keeps no state and binds no
 * views or listeners.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentTransferStatus extends Fragment{
	
	public FragmentTransferStatus() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View rootView = inflater.inflate(R.layout.fragment_transfer_status, container, false);
		return rootView;
	}
}
