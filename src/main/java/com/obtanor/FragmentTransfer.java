/*
 * Transfer entry screen that binds the destination, amount, note and PIN inputs and lets the
 * destination be filled from a phone contact. onCreateView reads the session id from the
 * "com.obtanor" preferences. It wires TransferClickListener to continue,
 * ContentNavigationClickListener to cancel and ContactsClickListener to the contacts button. When
 * a contact pick returns with request code 1, onActivityResult reads every phone number of that
 * contact. Several numbers are offered in a choice dialog. One number, or none, is cleaned and
 * written straight into the destination field. Inputs and values are static and exposed through
 * getters, so other code sees the views of the instance created last.
 */
package com.obtanor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.TransferContactPickListener;
import unnamed.ContactsClickListener;
import unnamed.ContentNavigationClickListener;
import unnamed.PpobHelper;
import unnamed.TransferClickListener;

public class FragmentTransfer extends Fragment{
	
	/**
	 * Public and static, so code outside this fragment can read or write the destination field
	 * directly.
	 */
	public static EditText destinationInput;
	public static EditText amountInput;
	public static EditText noteInput;
	public static EditText pinInput;
	
	private static SharedPreferences prefs;
    public static String sessionId;
    public static String responseData;
    public static String requestData;
    public static long fee;
    public static String recipientGroupId;

    public static String pinText;
    public static String username;
    public static String recipientUsername;
    public static String idGroup;
    public static String result;

    public static Button continueButton;

	public static String destinationText;
	public static String amountText;
    public static String noteText;

	public static String token;

    public PpobHelper util = new PpobHelper();

    public static ProgressDialog progressDialog;
	
	public FragmentTransfer() {

	}

    /**
     * Stores the group id statically and returns the value just stored.
     */
    public static String setIdGroup(String pIdGroup){
        idGroup = pIdGroup;
        return idGroup;
    }

    public static EditText getDestinationInput(){
        return destinationInput;
    }

    public static Button getContinueButton(){
        return continueButton;
    }

    public static String getSessionId(){
        return sessionId;
    }

    public static String getIdGroup(){
        return idGroup;
    }

    public static SharedPreferences getPrefs(){
        return prefs;
    }

    public static String getPinText(){
        return pinText;
    }

    public static String getDestinationText(){
        return destinationText;
    }

    public static String getAmountText(){
        return amountText;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View rootView = inflater.inflate(R.layout.fragment_transfer, container, false);

        prefs = getActivity().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
        sessionId = prefs.getString("SESSIONID","");
        destinationInput = (EditText)rootView.findViewById(R.id.txtTujuan);
        destinationInput.setFocusable(true);

        amountInput = (EditText)rootView.findViewById(R.id.txtJumlah);

        noteInput = (EditText)rootView.findViewById(R.id.txtBerita);

        pinInput = (EditText)rootView.findViewById(R.id.txtPin);

        continueButton = (Button)rootView.findViewById(R.id.btnLanjut);
        continueButton.setOnClickListener(new TransferClickListener(this));

        Button cancelButton = (Button)rootView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new ContentNavigationClickListener(this));

        ImageButton contactsButton = (ImageButton)rootView.findViewById(R.id.btnKontak);
        contactsButton.setOnClickListener(new ContactsClickListener(this));

		return rootView;
	}
	
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
	super.onActivityResult(reqCode, resultCode, data);
        switch(reqCode)
        {
            case (1):
                if(resultCode == Activity.RESULT_OK)
                {
                    Cursor cursor = null;
                    List<String> allValues = new ArrayList<String>();
                    String temp = "";
                    try {
                        // The last path segment of the returned contact URI is used as the contact
                        // id that filters the phone table.
                        Uri contactData = data.getData();
                        String lastPath = contactData.getLastPathSegment();
                        // A null projection returns all columns. The contact id is bound through
                        // the "?" placeholder rather than concatenated into the selection.
                        cursor = getActivity().getContentResolver().query(CommonDataKinds.Phone.CONTENT_URI, null, CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ lastPath }, null);
                        int col = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER);
                        boolean loop;
                        // A contact with no phone rows makes moveToFirst return false, leaving
                        // allValues empty and temp as "".
                        if (cursor.moveToFirst()) {
                            loop = !cursor.isAfterLast();
                            while (loop) {
                                // temp is overwritten on each row, so after the loop it holds the
                                // last number read. The single-number branch below uses it.
                                temp = cursor.getString(col);
                                allValues.add(temp);
                                loop = cursor.moveToNext();
                            }
                        }
                    }
                    catch (Exception e) {
                        // the numbers read so far are still offered below
                    }
                    finally {
                        // This runs in finally, so the cursor is closed even when the query or a
                        // read threw. A query that returned null is skipped.
                        if (cursor != null){
                            cursor.close();
                        }

                        // The choice dialog is built in every case but shown only when the contact
                        // has more than one number.
                        String[] allNumbers = allValues.toArray(new String[allValues.size()]);
                        final CharSequence[] items = allNumbers;

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Pilih Salah Satu");
                        builder.setItems(items, new TransferContactPickListener(items));

                        AlertDialog dialogBox = builder.create();

                        // With exactly one number, that number goes into the field. With none,
                        // temp is "" and the destination field is cleared.
                        if(allValues.size() > 1){
                            dialogBox.show();
                        }
                        else{
                            String allDigits = temp.toString();
                            allDigits = allDigits.replace("-","");

                            // normalise to the local number format
                            String digits = allDigits.replace(" ", "");
                            digits = digits.replace("-","");
                            // This replaces every "+62", not only a leading one. For example, "+62
                            // 811-000" becomes "+62811000" after removing dashes and spaces, then
                            // "0811000".
                            digits = digits.replace("+62", "0");
                            destinationInput.setText(digits);
                        }
                        int countNumber = temp.length();
                    }
                }
                break;
        }
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	}

}
