/*
 * Collects the old, new and confirmation PIN on the profile screen, checks them, and asks the user
 * to confirm before the change goes to PinConfirmDialogListener. onCreateView must run first. It
 * loads the session id from the "com.obtanor" preferences, binds the three inputs to static fields
 * and attaches PinSubmitClickListener to the OK button. changePin then reads those inputs, keeps
 * the trimmed PINs in static fields and, once every check passes, shows a yes/cancel dialog. Views
 * and values are static, so the instance created last supplies them to changePin and to the
 * getters.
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

import unnamed.PinConfirmDialogListener;
import unnamed.PinSubmitClickListener;
import unnamed.PpobHelper;

public class FragmentProfilePin extends Fragment {

	/**
	 * Set only in onCreateView. If changePin runs before any view exists, it fails on these
	 * references and ends in its outer catch without showing anything.
	 */
	private static EditText pinOldInput;
	private static EditText pinNewInput;
	private static EditText pinConfirmInput;
	
	private static Button okButton;
	private static SharedPreferences prefs;

	/**
	 * Filled from the SESSIONID preference, which is empty when nothing is stored. setSessionId
	 * overwrites it and returns the value just stored.
	 */
	private static String sessionId;
	private static String oldPin;
	private static String newPin;
	private static String confirmPin;

    public static String result;
    public static String responseData;
    public static String message;

    public static String requestData;
    public static String pendingToken;

    public PpobHelper util = new PpobHelper();

	public static ProgressDialog progressDialog;
	
    public static String setSessionId(String pSessionId){
        sessionId = pSessionId;
        return sessionId;
    }

	public FragmentProfilePin() {
	
	}

    /**
     * The checks run in order and stop at the first failure: empty old PIN, empty new PIN, new PIN
     * shorter than 4, empty confirmation, then mismatch. For example, old "1234", new "12" and
     * confirmation "12" stops at the length check even though the two new values match.
     */
    public static void changePin(FragmentProfilePin pin) {
        try{
            // Trimming makes an input of only spaces count as empty.
            oldPin = pinOldInput.getText().toString().trim();
            newPin = pinNewInput.getText().toString().trim();
            confirmPin = pinConfirmInput.getText().toString().trim();

            if (oldPin.length() == 0) {
                Toast.makeText(pin.getActivity(), "Isi PIN lama Anda", Toast.LENGTH_SHORT).show();
            } else if (newPin.length() == 0) {
                Toast.makeText(pin.getActivity(), "Isi PIN baru Anda", Toast.LENGTH_SHORT).show();
            } else if (newPin.length() < 4) {
                Toast.makeText(pin.getActivity(), "PIN minimal 4 angka", Toast.LENGTH_SHORT).show();
            } else if (confirmPin.length() == 0) {
                Toast.makeText(pin.getActivity(), "Isi Konfirmasi PIN baru Anda", Toast.LENGTH_SHORT).show();
            } else {

                // Both sides are trimmed, so " 5678" and "5678" are treated as equal.
                if (newPin.equals(confirmPin)) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(pin.getActivity());
                        builder.setTitle("MBK");
                        builder.setMessage("Apakah Anda yakin ingin mengganti PIN?");
                        // The listener receives this fragment. The negative button has no listener
                        // and only dismisses the dialog.
                        builder.setPositiveButton("Ya", new PinConfirmDialogListener(pin));
                        builder.setNegativeButton("Batal", null);
                        builder.show();
                    } catch (Exception ex) {
                        ex.toString();
                    }

                } else {
                    Toast.makeText(pin.getActivity(), "Konfirmasi PIN tidak sama", Toast.LENGTH_SHORT).show();
                }
            }
        }catch(Exception ex){
            // The exception text is built and dropped, so the user sees nothing when this path is
            // taken.
            ex.toString();
        }

    }

    public static Button getOkButton(){
        return okButton;
    }

    public static SharedPreferences getPrefs(){
        return prefs;
    }

    public static String getSessionId(){
        return sessionId;
    }

    public static String getOldPin(){
        return oldPin;
    }

    public static String getNewPin(){
        return newPin;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View rootView = inflater.inflate(R.layout.fragment_profile_pin, container, false);	
		// The preferences are reopened on every view creation, and the static reference is
		// replaced each time.
		prefs = getActivity().getSharedPreferences("com.obtanor",
		            Context.MODE_PRIVATE);
		sessionId = prefs.getString("SESSIONID","");
		pinOldInput = (EditText)rootView.findViewById(R.id.txtPinOld);
		pinNewInput = (EditText)rootView.findViewById(R.id.txtPinNew);
		pinConfirmInput = (EditText)rootView.findViewById(R.id.txtPinCnf);

		okButton = (Button)rootView.findViewById(R.id.btnOk);
		// This is the route from the OK button into the PIN change. The listener holds this
		// instance.
		okButton.setOnClickListener(new PinSubmitClickListener(this));
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	}
}
