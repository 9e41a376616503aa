/*
 * Sets up the deposit confirmation screen. onCreateView loads the session id from the
 * "com.obtanor" preferences, reads NOMINAL from the arguments, opens a DepositDbHelper and wires
 * the approve and cancel buttons to listeners built with this fragment. The state lives in static
 * fields reached through static getters, so it reflects whichever instance last created its view.
 * Until onCreateView has run, the getters return null, or zero for getNominal.
 */
package com.obtanor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import unnamed.KonfirmasiSubmitClickListener;
import unnamed.KonfirmasiToDepositClickListener;
import unnamed.DepositDbHelper;
import unnamed.PpobHelper;

public class FragmentIsiDepositKonfirmasi extends Fragment
{
	public static String token;
	public static String message;
	public static long saldoLimit;
	public static String username;
	public static String depositResult;
	public static ProgressDialog progressDialog;
	public static String responseData;

	private static SharedPreferences prefs;
	private static Button btnSetuju;
	private static String sessionId;
	private static long nominal;
	
	public static DepositDbHelper dbHelper;
	
	public PpobHelper util;

	public static long getNominal()
	{
		return nominal;
	}

	public static SharedPreferences getPrefs()
	{
		return prefs;
	}

	public FragmentIsiDepositKonfirmasi()
	{
		util = new PpobHelper();
	}

	public static Button getBtnSetuju()
	{
		return btnSetuju;
	}

	public static String getSessionId()
	{
		return sessionId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_deposit_konfirmasi,
				container, false);

		prefs = getActivity().getSharedPreferences("com.obtanor",
				Context.MODE_PRIVATE);
		sessionId = prefs.getString("SESSIONID", "");
		dbHelper = new DepositDbHelper(getActivity());

		Bundle data = getArguments();
		// A missing NOMINAL becomes 0, but the arguments bundle itself must be non-null.
		nominal = data.getLong("NOMINAL", 0);

		btnSetuju = (Button) rootView.findViewById(R.id.btnSetuju);
		// The listener receives this fragment, and the button is also kept in a static field so
		// that getBtnSetuju can return it.
		btnSetuju.setOnClickListener(new KonfirmasiSubmitClickListener(this));

		// Button
		Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new KonfirmasiToDepositClickListener(this));

		return rootView;
	}
}
