/*
 * Static information screen that inflates fragment_helpdesk_info and adds no behaviour; the
 * openInfo methods of the message and reply forms swap it into content_frame.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentHelpdeskInfo extends Fragment {
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
		View rootView = inflater.inflate(R.layout.fragment_helpdesk_info, container, false);
		return rootView;
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	}
}
