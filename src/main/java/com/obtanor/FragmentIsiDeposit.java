/*
 * Deposit entry form. onCreateView inflates the layout, stores the shared preferences and wires
 * the continue, cancel and history buttons to listeners built with this fragment. It also keeps
 * the two input fields in static fields. Because these are static, the accessors and public fields
 * give other classes the views of the most recently created form.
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
import android.widget.EditText;

import unnamed.DepositHistoryClickListener;
import unnamed.DepositSubmitClickListener;
import unnamed.DepositToHomeClickListener;
import unnamed.PpobHelper;

public class FragmentIsiDeposit extends Fragment {
	/**
	 * Static values shared by every instance. Apart from depositUrl, nothing in this class assigns
	 * them.
	 */
	public static String depositUrl = "http://app.example/trx/test/cek_deposit.php", depositResponse, tokenStatus, encryptedPayload, pinStatus, historyData, amountText, pinText;
	public static long minimalDeposit;
	public static int ticketLimit;
	public static ProgressDialog progressDialog;
	public static boolean depositFlag;
	public static EditText nominalEditText, pinEditText;
	public static Button lanjutButton;
	
	private static Button historyButton;
	private static SharedPreferences prefs;
	private static String sessionId;
	
	public PpobHelper helper = new PpobHelper();
	
	/**
	 * The parameter shadows the static field, so the class name is needed for the assignment; the
	 * stored value is also returned.
	 */
	public static String setSessionId(String sessionId) { return FragmentIsiDeposit.sessionId = sessionId; }
	
	public static Button getLanjutButton() { return lanjutButton; }
    	
	public static Button getHistoryButton() { return historyButton; }
	
	public static String getSessionId() { return sessionId; }
	
	public static String getAmountText() { return amountText; }
	
	public static String getPinText() { return pinText; }
	
	public static SharedPreferences getPrefs() { return prefs; }
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
		View rootView = inflater.inflate(R.layout.fragment_deposit, container, false);
		
		// Opens the same preference file name that the other fragments use.
		prefs = getActivity().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
		
        lanjutButton = (Button) rootView.findViewById(R.id.btnLanjut);
        lanjutButton.setOnClickListener(new DepositSubmitClickListener(this));
        
        Button cancel = (Button) rootView.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(new DepositToHomeClickListener(this));
    	
        historyButton = (Button) rootView.findViewById(R.id.btnHistory);
        historyButton.setOnClickListener(new DepositHistoryClickListener(this));
        
        // Kept in public static fields, so code outside the class can read what was entered.
        nominalEditText = (EditText) rootView.findViewById(R.id.editText1);
		pinEditText = (EditText) rootView.findViewById(R.id.editText2);
		
		return rootView;
	}
}
