/*
 * Change-password screen. onCreateView reads the session id from preferences, keeps the three
 * password inputs and the OK button in static fields, and binds the button to
 * PasswordSubmitClickListener. changePassword trims the inputs into static fields and checks them
 * in a fixed order. Only when all checks pass and the new password matches the confirmation does
 * it open a dialog whose Ya button runs PasswordConfirmDialogListener. getOldPass and getNewPass
 * expose the trimmed values from the last call.
 */
package com.obtanor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.PasswordSubmitClickListener;
import unnamed.PasswordConfirmDialogListener;
import unnamed.PpobHelper;

public class FragmentProfilePassword extends Fragment
{
	private static SharedPreferences prefs;

	private static String oldPass;
	private static String newPass;
	private static String confirmPass;

	private static String sessionId;
	private static Button btnOk;
	private static EditText oldPassInput;
	private static EditText newPassInput;
	private static EditText confirmPassInput;

	public static ProgressDialog progressDialog;

	public PpobHelper util;

	public static String pendingToken;
	public static String message;
	public static String requestData;
	public static String responseData;
	public static String result;

	public static String setSessionId(String newSessionId){
		sessionId = newSessionId;
		return sessionId;
	}
	public static Button getBtnOk()
	{
		return btnOk;
	}

	public static SharedPreferences getPrefs()
	{
		return prefs;
	}

	public static String getSessionId()
	{
		return sessionId;
	}

	public static String getOldPass()
	{
		return oldPass;
	}

	public static String getNewPass()
	{
		return newPass;
	}

	/**
	 * The checks stop at the first failure, each with its own toast: old password empty, new
	 * password empty, new password shorter than 6 characters, confirmation empty. For example, old
	 * "abc" with new "12345" gives the length toast, and the confirmation is not checked. Batal
	 * closes the dialog without a listener. Any exception, such as reading the inputs before
	 * onCreateView has assigned them, is caught and its string discarded.
	 */
	public static void changePassword(FragmentProfilePassword fragment)
	{
		try {
			// Trimming means input of only spaces counts as empty, and leading or trailing spaces
			// never become part of oldPass, newPass or confirmPass.
			oldPass = oldPassInput.getText().toString().trim();
			newPass = newPassInput.getText().toString().trim();
			confirmPass = confirmPassInput.getText().toString().trim();
		
		if (oldPass.length() == 0) {
			Toast.makeText(fragment.getActivity(),
						   "Isi Password lama Anda",
						   Toast.LENGTH_SHORT).show();
    	}
			
		else if (newPass.length() == 0) {
		      Toast.makeText(fragment.getActivity(),
		    		  		 "Isi Password baru Anda",
		    		  		 Toast.LENGTH_SHORT).show();
		}
		
		else if (newPass.length() < 6) {
		      Toast.makeText(fragment.getActivity(),
		    		 				 "Password minimal 6 karakter",
		    		 				 Toast.LENGTH_SHORT).show();
		}
		
		else if (confirmPass.length() == 0) {
		      Toast.makeText(fragment.getActivity(),
		    		  		 "Isi Konfirmasi Password baru Anda",
		    		  		 Toast.LENGTH_SHORT).show();
		}
		
		else {
			// The match is exact and case sensitive on the trimmed text, so "secret1 " and
			// "secret1" match, but "Secret1" and "secret1" do not.
			if(newPass.equals(confirmPass)) {
				try {
		   	        new AlertDialog.Builder(fragment.getActivity())
		   	        			   .setTitle("WTM")
		   	        			   .setMessage("Apakah Anda yakin ingin mengganti Password?")
		   	        			   .setPositiveButton("Ya",
		   	        					   			  new PasswordConfirmDialogListener(fragment))
		   	        			   .setNegativeButton("Batal", null)
		   	        			   .show();
			
				}catch(Exception ex) {
					ex.toString();
				}
			}
			else {
				// A non-empty confirmation that differs from the new password gets an alert rather
				// than a toast, and no dialog opens.
				fragment.util.showAlert(fragment.getActivity(),
							  "Konfirmasi Password tidak sama");
			}
		}
		} catch (Exception ex) {
			ex.toString();
		}
	}

	public FragmentProfilePassword()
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
		View rootView = inflater.inflate(R.layout.fragment_profile_password,
				   						 container,
				   						 false);
		prefs = getActivity().getSharedPreferences("com.obtanor",
								Context.MODE_PRIVATE);
		// Read each time the view is created, replacing any value given earlier through
		// setSessionId.
		sessionId = prefs.getString("SESSIONID", "");

	    oldPassInput = (EditText) rootView.findViewById(R.id.txtPassOld);
	    newPassInput = (EditText) rootView.findViewById(R.id.txtPassNew);
	    confirmPassInput = (EditText) rootView.findViewById(R.id.txtPassCnf);

		btnOk = (Button) rootView.findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new PasswordSubmitClickListener(this));

		return rootView;
	}
}
