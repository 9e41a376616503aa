/*
 * Top-up purchase screen. It holds an operator spinner, a denomination spinner, a phone number
 * input and a price view. On creation it builds an encrypted "getoperator" request from the stored
 * session values and starts a check task. The spinners are filled through populateOperators and
 * populateDenoms, which both rebuild the shared options list from a JSON response. A contact
 * picker result with request code 1 fills the number input, asking the user to choose when the
 * contact has several numbers.
 */
package com.obtanor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OpenContactClickListener;
import unnamed.PhoneContactPickListener;
import unnamed.PpobHelper;
import unnamed.PulsaDenomSelectedListener;
import unnamed.PulsaNextClickListener;
import unnamed.PulsaProductSelectedListener;
import unnamed.PulsaPurchaseCheckTask;
import unnamed.TextHolder;

public class FragmentBeliPulsa extends Fragment {

	public  Spinner     denomSpinner,operatorSpinner;
	public  EditText    msisdnInput;
	public  TextView    hargaView;
	public  PpobHelper  helper = new PpobHelper();
	public  SharedPreferences prefs;
	/**
	 * Rebuilt from scratch by both populate methods, so after either call it holds only the
	 * entries from the latest response.
	 */
	private ArrayList<TextHolder> options;

	public static String apiUrl       = "http://android.ppob.example/trxapp/reg_app.php";
	public  static String lastPayload;
	/**
	 * Static, so the value is shared across instances and stays set after the fragment is gone.
	 */
	public  static String requestPayload;

	public ProgressDialog progressDialog;
	
	public FragmentBeliPulsa(){
		
	}
	
	/**
	 * Parses the "denoms" array of the response, where each entry needs an integer "id" and a
	 * string "name". It shows the names in the denomination spinner in array order. A null
	 * response clears the spinner's adapter.
	 */
	public static void populateDenoms(FragmentBeliPulsa vParent, String vResponse) {
		
		List<String> list = null;
		
		try {
			
			// The spinner is looked up again from getView(); if the fragment has no view, the
			// exception is caught below and nothing changes.
			vParent.denomSpinner = (Spinner) vParent.getView().findViewById(R.id.spinner_denom);
			vParent.options = new ArrayList<TextHolder>();
			
			if (vResponse != null) {
				
				try {
					
					JSONObject json    = new JSONObject(vResponse);							
		            JSONArray jsGroups = json.getJSONArray("denoms");
		            TextHolder n;				            
		            
		            // An entry missing "id" or "name" throws JSONException and stops the loop.
		            // Because the adapter is only set after the loop, the spinner then keeps its
		            // old entries, while options holds the entries parsed so far.
		            for(int i=0; i<jsGroups.length(); i++) {
		            	
		                JSONObject jsnObj = (JSONObject) jsGroups.get(i);
		                int id            = jsnObj.getInt("id");
		                String name       = jsnObj.getString("name");
		                 
		                n = new TextHolder(name);
		                vParent.options.add(n);
			        }	
		            
		            list = new ArrayList<String>();
		            for (int i = 0; i < vParent.options.size(); i++) {
		            	list.add(vParent.options.get(i).text);
		            }
		            		            
		            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(vParent.getActivity(), 
		            			android.R.layout.simple_spinner_item, list);
		            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		            vParent.denomSpinner.setAdapter(dataAdapter);
		    
				}
				catch (JSONException e) { e.printStackTrace(); }																
			}
			else { vParent.denomSpinner.setAdapter(null); }
		}			
		catch(Exception e){ e.printStackTrace();}		
	}	
	
	/**
	 * Same parsing as populateDenoms but for the "operators" array and the operator spinner.
	 * Unlike populateDenoms, a null response leaves the spinner's current adapter in place.
	 */
	public static void populateOperators(FragmentBeliPulsa vParent, String vResponse) {
		
		List<String> list = null;
		
		try {
			
			vParent.operatorSpinner = (Spinner) vParent.getView().findViewById(R.id.spinner_operator);
			vParent.options = new ArrayList<TextHolder>();
			
			if (vResponse != null) {
				
				try {
					
					JSONObject json    = new JSONObject(vResponse);							
		            JSONArray jsGroups = json.getJSONArray("operators");
		            TextHolder n;				            
		            
		            for(int i=0; i<jsGroups.length(); i++) {
		            	
		                JSONObject jsnObj = (JSONObject) jsGroups.get(i);
		                int id            = jsnObj.getInt("id");
		                String name       = jsnObj.getString("name");
		                 
		                n = new TextHolder(name);
		                vParent.options.add(n);
			        }	
		            
		            list = new ArrayList<String>();
		            for (int i = 0; i < vParent.options.size(); i++) {
		            	list.add(vParent.options.get(i).text);
		            }
		            		            
		            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(vParent.getActivity(), 
		            			android.R.layout.simple_spinner_item, list);
		            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		            vParent.operatorSpinner.setAdapter(dataAdapter);
		    
				}
				catch (JSONException e) { e.printStackTrace(); }																
			}
		}			
		catch(Exception e){ e.printStackTrace();}		
	}	
	

	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view            = inflater.inflate(R.layout.fragment_beli_pulsa, container, false); 
		Button btnSubmit     = (Button)view.findViewById(R.id.btnSubmit);				
		hargaView            = (TextView)view.findViewById(R.id.txt_harga);
		msisdnInput          = (EditText)view.findViewById(R.id.edt_msisdn);
		
		prefs                = getActivity().getSharedPreferences("com.obtanor", 0);
		
		denomSpinner         = (Spinner) view.findViewById(R.id.spinner_denom);
		// The denomination spinner gets PulsaProductSelectedListener and the operator spinner gets
		// PulsaDenomSelectedListener, each bound to this fragment.
		denomSpinner.setOnItemSelectedListener(new PulsaProductSelectedListener(this));
		
		operatorSpinner      = (Spinner) view.findViewById(R.id.spinner_operator);
		operatorSpinner.setOnItemSelectedListener(new PulsaDenomSelectedListener(this));
		
		try {
			
			JSONObject json = new JSONObject();
			json.put("tipe"         , "getoperator");
			// Missing preference values are sent as "-" rather than omitted.
			json.put("sessionid"    , prefs.getString("SESSIONID", "-"));
			json.put("versionName"  , prefs.getString("versionName", "-"));
			json.put("versionCode"  , prefs.getString("versionCode", "-"));				

			requestPayload = json.toString();
			// requestPayload first holds the plain JSON text and is then replaced by its
			// hex-encrypted form from the helper.
			requestPayload = helper.encryptToHex(requestPayload);

			
		}
		catch (Exception e) { e.printStackTrace(); }
		
		// The task starts after requestPayload has been assigned in this call.
		new PulsaPurchaseCheckTask(this, (byte) 0).execute();
		btnSubmit.setOnClickListener(new PulsaNextClickListener(this));				

				
		ImageButton btnKontak = (ImageButton)view.findViewById(R.id.btnKontak);
		btnKontak.setOnClickListener(new OpenContactClickListener(this));
		
		return view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		
		// Cancelled or failed picks are ignored.
		if (resultCode == getActivity().RESULT_OK) {
						
			switch(requestCode) {
					
				case 1:
					
					String phone = "";
					List<String> phoneNumbers = new ArrayList<String>();
					Cursor cursor        = null;
					
					try { 
						
						Uri uri              = data.getData();
						// The last path segment of the returned contact URI is used as the contact
						// id for the phone query.
						String lastSegment   = uri.getLastPathSegment();		//Id
						cursor               = getActivity().getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[]{lastSegment}, null);
						
						int numberIndex      = cursor.getColumnIndex(Phone.DATA1);
						
						if (cursor.moveToFirst()) {
							
							// Every phone row of that contact is collected in cursor order; phone
							// ends up holding the last number read.
							while (!cursor.isAfterLast()) {	
								
								phone = cursor.getString(numberIndex);
								phoneNumbers.add(phone);			
								cursor.moveToNext();
							}			
						}	
						
					}
					catch(Exception e){
						// fall through and offer whatever numbers were read
					}
					finally {
						
						// The cursor is closed and the result is handled here, so numbers read
						// before an exception are still offered.
						if (cursor != null) { cursor.close(); }

						final CharSequence[] items = phoneNumbers.toArray(new String[phoneNumbers.size()]);
						AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());			
						alert.setTitle("Pilih Salah Satu");													
						alert.setItems(items, new PhoneContactPickListener(this, items));	
						AlertDialog alert11 = alert.create();
						
						// With more than one number the chooser dialog is shown; with one number
						// it goes straight into the input, and with none the input is set to "".
						if (phoneNumbers.size()>1) { alert11.show(); }
						else {
							String formattedPhone = phone.toString().replace("-", "");
							// Dashes and spaces are removed and "+62" is replaced with "0". For
							// example, "+62 812-3456" becomes "08123456".
							msisdnInput.setText(formattedPhone.replace(" ", "").replace("-", "").replace("+62", "0"));							 
						}
						
						int r = phone.length();							
					}
					
					break;
				
				default: break;
			}
		}
	}

}
