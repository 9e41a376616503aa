/*
 * Profile screen. onCreateView reads the session id from preferences, keeps the five profile text
 * views in static fields, starts ProfileLoadTask when a network is available, and binds the
 * password and PIN buttons to listeners built with this fragment. openPasswordScreen and
 * openPinScreen replace the content frame with the password or PIN fragment and pass the stored
 * username as USERNAME. In this class username is assigned only through setUsername, so it must be
 * called before either screen opens or the argument is null.
 */
package com.obtanor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ProfilePasswordClickListener;
import unnamed.ProfilePinClickListener;
import unnamed.ProfileLoadTask;
import unnamed.PpobHelper;

public class FragmentProfile extends Fragment {
	private static SharedPreferences prefs;

	private static TextView txtUsernameView;
	private static TextView txtVaccView;
	private static TextView txtTipeView;
	private static TextView txtAlamatView;
	private static TextView txtTglView;

	public static ProgressDialog progressDialog;
	private static String sessionId;
	private static String username;

	public static String pendingTgl;
	public static String pendingTipe;
	public static String responseData;
	public static String pendingVacc;
	public static String pendingAlamat;
	public static String requestData;
	public static String pendingToken;

	public PpobHelper util;

	/**
	 * Stores the new session id in the shared static field and returns it, so a caller can assign
	 * and read it in one step. onCreateView later overwrites it from preferences.
	 */
	public static String setSessionId(String newSessionId) {
		sessionId = newSessionId;
		return sessionId;
	}

	public static String setUsername(String newUsername) {
		username = newUsername;
		return username;
	}

	public static String getUsername() {
		return username;
	}

	public static SharedPreferences getPrefs() {
		return prefs;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static TextView getUsernameView() {
		return txtUsernameView;
	}

	public static TextView getVaccView() {
		return txtVaccView;
	}

	public static TextView getTipeView() {
		return txtTipeView;
	}

	public static TextView getAlamatView() {
		return txtAlamatView;
	}

	public static TextView getTglView() {
		return txtTglView;
	}

	/**
	 * Builds a FragmentProfilePassword carrying the current static username and swaps it into
	 * R.id.content_frame. No addToBackStack call is made, so the transaction does not go on the
	 * back stack. Any exception, for example a NullPointerException when getFragmentManager
	 * returns null for a detached fragment, is caught and its string discarded.
	 */
	public static void openPasswordScreen(FragmentProfile fragment) {
		try {
			Bundle args = new Bundle();
			args.putString("USERNAME", username);
			Fragment newFragment = new FragmentProfilePassword();
			newFragment.setArguments(args);

			FragmentTransaction transaction = fragment.getFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.content_frame, newFragment);
			transaction.commit();
		} catch (Exception ex) {
			ex.toString();
		}
	}

	/**
	 * Same steps as openPasswordScreen, but the fragment swapped in is FragmentProfilePin.
	 */
	public static void openPinScreen(FragmentProfile fragment) {
		try {
			Bundle args = new Bundle();
			args.putString("USERNAME", username);
			Fragment newFragment = new FragmentProfilePin();
			newFragment.setArguments(args);
			FragmentTransaction transaction = fragment.getFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.content_frame, newFragment);
			transaction.commit();
		} catch (Exception ex) {
			ex.toString();
		}
	}

	public FragmentProfile() {
		util = new PpobHelper();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_profile, container,
				false);

		prefs = getActivity().getSharedPreferences("com.obtanor",
				Context.MODE_PRIVATE);
		// The preference value replaces any session id set earlier through setSessionId.
		sessionId = prefs.getString("SESSIONID", "");

		txtUsernameView = (TextView) rootView
				.findViewById(R.id.txtUsername);
		txtVaccView = (TextView) rootView.findViewById(R.id.txtVacc);
		txtTipeView = (TextView) rootView.findViewById(R.id.txtTipe);
		txtAlamatView = (TextView) rootView.findViewById(R.id.txtAlamat);
		txtTglView = (TextView) rootView.findViewById(R.id.txtTgl);

		// All five views are assigned before ProfileLoadTask starts, so from then on the static
		// getters return this view's widgets.
		if (util.isNetworkAvailable(getActivity()))
			new ProfileLoadTask(this).execute();
		else
			util.showAlert(getActivity(),
					"Maaf, Pastikan Koneksi Internet Anda UP");

		Button buttonP = (Button) rootView.findViewById(R.id.btnPassword);
		buttonP.setOnClickListener(new ProfilePasswordClickListener(this));

		Button buttonPin = (Button) rootView.findViewById(R.id.btnPin);
		buttonPin.setOnClickListener(new ProfilePinClickListener(this));

		return rootView;
	}
}
