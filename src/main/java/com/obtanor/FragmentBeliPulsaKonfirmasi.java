/*
 * Confirmation screen for a top-up. It shows the product, denomination, price and target number
 * from the fragment arguments. It also generates a local transaction code made of the current
 * date, time and five random digits. The OK and Cancel buttons get listeners bound to this
 * fragment, which can reach the PIN input, status view, helper and session store through its
 * public fields.
 */
package com.obtanor;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import unnamed.AppDbHelper;
import unnamed.BackToPulsaClickListener;
import unnamed.PpobHelper;
import unnamed.PulsaTopupClickListener;

public class FragmentBeliPulsaKonfirmasi extends Fragment {

	public  SharedPreferences prefs;
	/**
	 * Created from the application context, so it does not hold on to the activity.
	 */
	public  AppDbHelper sessionStore;
	public  TextView   produkView,hargaView,tujuanView,kodeTrxView,nominalView,statusView;
	/**
	 * Static, so the request and response text are shared across instances of this fragment.
	 */
	public static String requestData;
	public static String responseData;
	public EditText    pinInput;
	public static String apiUrl       = "http://android.ppob.example/trxapp/reg_app.php";
	public ProgressDialog progressDialog;
	public  PpobHelper helper = new PpobHelper();
	
	public FragmentBeliPulsaKonfirmasi(){
		
	}
	
	/**
	 * Static helper so code holding only a fragment reference can show a short toast on its
	 * activity.
	 */
	public static void showToast(FragmentBeliPulsaKonfirmasi vParent,String message) {
		
		Toast.makeText(vParent.getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Formats the current time with the given pattern, using the device's default locale and time
	 * zone.
	 */
	private static String formatDate(String vPattern) {
		
		Date date             = new Date();
		SimpleDateFormat sdf  = new SimpleDateFormat(vPattern);
		
		return sdf.format(date);
	}
	
	/**
	 * Builds five characters, each from random.nextInt(10) + 48, which covers the ASCII digits '0'
	 * to '9'. For example, a draw of 7 gives 55, which is '7'.
	 */
	private static String generateRandomCode() {
		
		Random random     = new Random();
		String randomStr  = new String("");
		int index         = -1;
		
		for (int j=0; j < 5; j++) {
			index = random.nextInt(10) + 48;
			char symbol = (char)index;
			randomStr += symbol;
		}
		
		return randomStr;
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view           = inflater.inflate(R.layout.fragment_beli_pulsa_konfirmasi, container, false); 		
		prefs               = getActivity().getSharedPreferences("com.obtanor", 0);
		produkView          = (TextView)view.findViewById(R.id.txt_produk);
		hargaView           = (TextView)view.findViewById(R.id.txt_harga);
		tujuanView          = (TextView)view.findViewById(R.id.txt_tujuan);
		nominalView         = (TextView)view.findViewById(R.id.txt_nominal);
		kodeTrxView         = (TextView)view.findViewById(R.id.txt_kodetrx);
		statusView          = (TextView)view.findViewById(R.id.txt_status);
		pinInput            = (EditText)view.findViewById(R.id.edt_pin);
		sessionStore        = new AppDbHelper(this.getActivity().getApplicationContext());		
		
		Bundle bundle		= this.getArguments();
		
		if (bundle != null) {					

			// The code has the form yyyyMMddHHmmss-NNNNN, 20 characters in all. The two timestamps
			// are taken in separate calls, so the date and time parts come from two separate
			// moments.
			String sDate      = formatDate("yyyy-MM-dd").replace("-", "");
			String sTs        = formatDate("HH:mm:ss").replace(":", "");				
			String sRandom    = generateRandomCode();				
			String sKodeTrx   = sDate + sTs + "-" + sRandom;					
			
			kodeTrxView.setText(sKodeTrx);		
			
			// Missing argument keys show as empty text instead of null.
			produkView.setText(bundle.getString("produk", ""));
			nominalView.setText(bundle.getString("denom", ""));
			
			String vHarga = bundle.getString("harga", "");
			
			// The price is shown as given, with no thousands separators; a blank or
			// whitespace-only price shows "-".
			if (!vHarga.trim().equals("")) { hargaView.setText("Rp "+vHarga+",-"); }
			else { hargaView.setText("-"); }
			
			tujuanView.setText(bundle.getString("msisdn", ""));
		}
		
		Button btnOk     = (Button)view.findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new PulsaTopupClickListener(this));
        
        Button btnCancel = (Button)view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new BackToPulsaClickListener(this));
        		
		return view;
	}
}
