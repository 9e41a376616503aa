/*
 * Form for writing a new helpdesk message with a title and a body. onCreateView loads the saved
 * session id, keeps the two text fields and the send button in static fields, and wires the button
 * to a PesanSendClickListener. confirmSend checks both fields and shows a confirmation dialog
 * whose positive button is a HelpdeskSendDialogListener. The static getters let other classes read
 * the checked text, the session id and the button.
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

import android.support.v4.app.FragmentTransaction;
import unnamed.HelpdeskSendDialogListener;
import unnamed.PesanSendClickListener;
import unnamed.PpobHelper;

public class FragmentHelpdeskPesan extends Fragment {
    public static ProgressDialog progressDialog;
    public static String encryptedPayload;
    public static String responseData;
    public static String token;
        
    public static String result;
    public PpobHelper helper = new PpobHelper();   
    private static Button kirimButton;        
    private static SharedPreferences prefs;    
    private static String sessionId;    
    private static String judulText,pesanText;    
    private static EditText txtJudul,txtPesan;
    
    public static String getJudulText() { return judulText; }
    public static String getPesanText() { return pesanText; }    
    public static SharedPreferences getPrefs() { return prefs; }    
    public static String getSessionId() { return sessionId; }    
    public static Button getKirimButton() { return kirimButton; }   
        
	/**
	 * Both fields are trimmed and stored before they are checked, so getJudulText and getPesanText
	 * return them even when the check fails. The title is checked first, so if both are blank only
	 * the title toast appears. For example, a title of "  " with a body of "x" trims to an empty
	 * title, and the title toast shows.
	 */
	public static void confirmSend(final FragmentHelpdeskPesan fragment) {
		try		{	
			judulText = txtJudul.getText().toString().trim();
			pesanText = txtPesan.getText().toString().trim();
			if (judulText.length()==0)    {			
				Toast.makeText(fragment.getActivity(), "Isi judul pesan", Toast.LENGTH_SHORT).show();
			}				
			else if (pesanText.length()==0)	{
				Toast.makeText(fragment.getActivity(), "Isi pesan", Toast.LENGTH_SHORT).show();
			}
			else
			{
				try
				{
					new AlertDialog.Builder(fragment.getActivity())
	    	        .setTitle("APP")
	    	        .setMessage("Pesan sudah benar dan siap dikirim?")
	    	        .setPositiveButton("Ya", new HelpdeskSendDialogListener(fragment))
	    	        .setNegativeButton("Batal", null)      	        
	        	   	.show();					
				}	
				catch (Exception e) {e.toString();}
			}		
			    // Runs on every path, so the send button is enabled again even after a failed
			    // check.
			    kirimButton.setEnabled(true);			
		}	
		catch (final Exception ex)
		{ ex.toString(); }	
	}		  

	/**
	 * The same swap as in the reply form: content_frame gets a new FragmentHelpdeskInfo, and no
	 * back-stack entry is added.
	 */
	public static void openInfo(FragmentHelpdeskPesan fragment) {
		try {
			FragmentHelpdeskInfo info = new FragmentHelpdeskInfo();
			FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
			ft.replace(R.id.content_frame, info);
			ft.commit();
		} catch (Exception e) { e.toString(); }
	}
    
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
		View rootView = inflater.inflate(R.layout.fragment_helpdesk_pesan, container, false);		
		prefs = getActivity().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
		// Falls back to an empty string when no session id has been saved.
		sessionId = prefs.getString("SESSIONID", "");
		txtJudul = (EditText) rootView.findViewById(R.id.txtJudul);
    	txtPesan = (EditText) rootView.findViewById(R.id.txtPesan);    	
    	kirimButton = (Button) rootView.findViewById(R.id.btnKirim); 
    	kirimButton.setOnClickListener(new PesanSendClickListener(this));		
		return rootView;
	}	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	}	
}
