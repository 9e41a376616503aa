/*
 * Shows account movements for the user and date range passed in as fragment arguments.
 * onCreateView reads the arguments and checks for an active network. With a network it writes a
 * two-column header and a divider into the outRespon container, then starts a MutasiLoadTask with
 * this fragment; without one it shows an alert and starts nothing. addMutasiRow appends one row
 * per call to that container, so it only works after onCreateView has assigned outRespon. The
 * static accessors let code outside the class read the fragment's private fields.
 */
package com.obtanor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;

import unnamed.MutasiLoadTask;
import unnamed.PpobHelper;

public class FragmentCekMutasi extends Fragment {
	public ProgressDialog progressDialog;
	public String responseData;
    /**
     * Static, so every instance of this fragment shares one list rather than each screen holding
     * its own.
     */
    public static JSONArray mutasiList;
    public static String mutasiUrl = "http://app.example/trx/test/cek_mutasi.php";
    public static String token;
    public String date;
    public String description;
    public PpobHelper helper = new PpobHelper();
    private SharedPreferences prefs;
    private LinearLayout outRespon;
    private String username;
    private String startDate;
    private String endDate;
    /**
     * Static like mutasiList; setSessionId stores the value and also returns it, so a caller can
     * assign and use it in one expression.
     */
    private static String sessionId;     
    
    /**
     * These accessors are static but the fields they read belong to an instance, so each takes the
     * fragment as a parameter.
     */
    public static SharedPreferences getPrefs(FragmentCekMutasi frag) { return frag.prefs; }
	public static String setSessionId(String sessionid) { return sessionId = sessionid;	}
	public static String getSessionId() { return sessionId; }
	public static String getUsername(FragmentCekMutasi frag) { return frag.username; }	
	public static String getStartDate(FragmentCekMutasi frag) { return frag.startDate; }	
	public static String getEndDate(FragmentCekMutasi frag) { return frag.endDate; }    
	
    /**
     * Appends to this fragment's outRespon one horizontal row holding arg1 and arg2, followed by a
     * 2-pixel black divider. Rows stack in call order, so entries appear in the order they are
     * passed in. Any exception is caught and ignored, for example a null outRespon before the view
     * exists, so nothing or only part of the row may be added.
     */
    public static void addMutasiRow(FragmentCekMutasi fragment, final String arg1, final String arg2) {
	    try	{   
	    	LinearLayout outerLayout1 = new LinearLayout(fragment.getActivity());	    	
	    	outerLayout1.setOrientation(LinearLayout.HORIZONTAL);
	    	
	    	TextView field1 = new TextView(fragment.getActivity());
	    	field1.setText(arg1);
	    	
	    	TextView field2 = new TextView(fragment.getActivity());
	    	field2.setText(arg2);
	    	
	    	LinearLayout.LayoutParams m2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	        m2.leftMargin = 40;
	        
	        View v = new View(fragment.getActivity());
	    	v.setBackgroundColor(Color.BLACK);
	    	// The divider spans the full width and is 2 pixels high; the 20-pixel top and bottom
	    	// margins space it from the rows around it.
	    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);	    	
	    	params.bottomMargin = 20; params.topMargin = 20;
	    	
	    	outerLayout1.addView(field1);
	    	outerLayout1.addView(field2, m2);
	    	
	    	fragment.outRespon.addView(outerLayout1);
	    	fragment.outRespon.addView(v, params);	    	
		} catch (Exception e) { e.toString(); }
    }

	@Override
	@SuppressLint("NewApi")
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_cek_mutasi, container, false);
		// The other fragments open the same preference file name, so they all read and write one
		// shared store.
		prefs = getActivity().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);	
		Bundle arguments = getArguments();
		   // getArguments() must not return null here or this line throws. Missing keys fall back
		   // to empty strings, and the username is upper-cased before it is stored.
		   username = arguments.getString("USERNAME","").toUpperCase();
		   startDate = arguments.getString("TGLAWAL","");
		   endDate = arguments.getString("TGLAKHIR","");
		outRespon = (LinearLayout) rootView.findViewById(R.id.outRespon);
		ConnectivityManager cm =
		        (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);		 
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, so the null check
		// has to come before isConnected.
		boolean isConnected = activeNetwork != null &&
		                      activeNetwork.isConnected();	        
	    if (isConnected)    { 	        	
        	LinearLayout outerLayout1 = new LinearLayout(getActivity());	    	
	    	outerLayout1.setOrientation(LinearLayout.VERTICAL);
	    	LinearLayout outerLayout2 = new LinearLayout(getActivity());	    	
	    	outerLayout2.setOrientation(LinearLayout.HORIZONTAL);	    	
	    	TextView Vtitle = new TextView(getActivity());
	    	Vtitle.setText("MUTASI REKENING"); 	    	
	    	Vtitle.setTextColor(Color.parseColor("#F28B1D"));
	    	Vtitle.setTextSize(TypedValue.COMPLEX_UNIT_PT, 11);
	    	Vtitle.setGravity(Gravity.CENTER);	    	
	    	TextView Vusername = new TextView(getActivity());
	    	Vusername.setText("Tanggal");
	    	Vusername.setTypeface(null,Typeface.BOLD);
	    	Vusername.setTextColor(Color.parseColor("#F28B1D"));	    		    	    	
	    	TextView Vpesan = new TextView(getActivity());
	    	Vpesan.setText("Keterangan");
	    	Vpesan.setTypeface(null,Typeface.BOLD);
	    	Vpesan.setTextColor(Color.parseColor("#F28B1D"));
	    	LinearLayout.LayoutParams m2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	        m2.leftMargin = 30;
	        View v = new View(getActivity());
            v.setBackgroundColor(Color.BLACK);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);            
            params.bottomMargin = 20; params.topMargin = 20;
            outerLayout1.addView(Vtitle); 
	    	outerLayout2.addView(Vusername);
	    	outerLayout2.addView(Vpesan, m2);
	    	outRespon.addView(outerLayout2);
	    	outRespon.addView(v, params);
	        // Started only after the header and divider are in place, so rows added later land
	        // below them.
	        new MutasiLoadTask(this).execute();
		} 		
		else {  				
			// On this path nothing is loaded, and the returned view has an empty container.
			helper.showAlert(getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");   
		}
		return rootView;
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	}
	
}
