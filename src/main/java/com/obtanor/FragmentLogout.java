/*
 * Starts logout as soon as its view is created. onCreateView inflates the layout, opens the
 * "com.obtanor" preferences, and passes the activity, those preferences and a progress text to
 * PpobHelper.startLogout. The inflated layout is returned after that call, so it is what the
 * screen shows.
 */
package com.obtanor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.PpobHelper;

public class FragmentLogout extends Fragment
{
	private static SharedPreferences prefs;
	private PpobHelper util;
	
	public FragmentLogout()
	{
		util = new PpobHelper();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
				             ViewGroup container,
				             Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_logout,
				   						 container,
				   						 false);
	    prefs = getActivity().getSharedPreferences("com.obtanor",
    			Context.MODE_PRIVATE);
		util.startLogout(getActivity(), getActivity(), prefs, "Proses Logout...");
		
		return rootView;
	}
}
