/*
 * News screen. If the device has an active connection, it starts a load task bound to this
 * fragment; otherwise it shows an alert. News items are appended to the response layout through
 * the static addBeritaView, and the static fields and accessors hold the session id, token and
 * news data for use outside the instance.
 */
package com.obtanor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;

import unnamed.NewsLoadTask;
import unnamed.PpobHelper;

public class FragmentBerita extends Fragment {
	
	private SharedPreferences prefs;
	/**
	 * Static, so getSessionId returns the last value set by any caller, across all instances.
	 */
	private static String sessionId;
	private LinearLayout responseLayout;
	
	public static String responseData;
	public static String token;
	public static String beritaTitle;
	public static String beritaDate;
	public static String beritaBody;
	/**
	 * Static, so the latest loaded news data is shared by every instance.
	 */
	public static JSONArray beritaList;
	public static String apiUrl       = "http://android.ppob.example/trxapp/dev_test/berita.php";

	public PpobHelper helper = new PpobHelper();
	public ProgressDialog progressDialog;

	
	public FragmentBerita(){
		
	}	
	
	/**
	 * Gives static callers access to the private preferences, which stay null until onCreateView
	 * has run.
	 */
	public static SharedPreferences getPrefs(FragmentBerita vParent) {
		
		return vParent.prefs;
	}
	
	/**
	 * Returns its argument unchanged, so callers can store and use the id in one expression.
	 */
	public static String setSessionId(String vSessionId) {
		
		sessionId = vSessionId;
		
		return vSessionId;
	}
	
	/**
	 * Appends a bold title, the body, the date and a divider to the response layout, in that
	 * order. It depends on onCreateView having set responseLayout.
	 */
	public static void addBeritaView(FragmentBerita vParent, String title, String body, String date) {
		
		try {
			TextView tvTitle   = new TextView(vParent.getActivity());
			tvTitle.setText(title);
			tvTitle.setTypeface(null, Typeface.BOLD);
		 
			TextView tvBody    = new TextView(vParent.getActivity());
			tvBody.setText(body);
			
			TextView tvDate    = new TextView(vParent.getActivity());
			tvDate.setText(date);
			
			//Garis pembatas
			View divider = new View(vParent.getActivity()); 
			divider.setBackgroundColor(Color.BLACK);
			// The divider spans the full width and is 2 pixels high, with 20-pixel margins above
			// and below.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2); 
			params.bottomMargin=20;
			params.topMargin=20;
										  
			vParent.responseLayout.addView(tvTitle);
			vParent.responseLayout.addView(tvBody);
			vParent.responseLayout.addView(tvDate);
			vParent.responseLayout.addView(divider,params);
		} 
		catch (Exception e) { e.toString(); }
		
	}
	
	public static String getSessionId() {
		
		return sessionId;
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view         = inflater.inflate(R.layout.fragment_berita, container, false);
		prefs         = getActivity().getSharedPreferences("com.obtanor", 0);
		
		responseLayout = (LinearLayout)view.findViewById(R.id.outRespon);
		
		ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, and it is treated as offline.
        boolean connected = networkInfo != null && networkInfo.isConnected();
        
        if (!connected) {
        	helper.showAlert(getActivity(),"Maaf, Pastikan Koneksi Internet Anda UP");
        }else{	
        	new NewsLoadTask(this).execute();  //EXEK JSON SERVER DISINI
        }
        
        return view;
	}
	
	@Override
	public final void onActivityCreated(Bundle bundle) {
		
		// Only defers to the superclass; there is no extra setup here.
		super.onActivityCreated(bundle);
	}

}
