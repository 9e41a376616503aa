/*
 * Lets the user check a balance and pick a start and end date before opening the movement list.
 * onCreateView sets both dates to today as yyyy-MM-dd text and starts a BalanceLoadTask when the
 * network is available. It then binds the date views, the balance view and the four buttons,
 * giving each button listener this fragment. Most state is static, so the accessors return
 * whatever the most recently created view assigned. daysBetween compares the current start and end
 * strings.
 */
package com.obtanor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.BalanceCheckClickListener;
import unnamed.BalanceLoadTask;
import unnamed.DatePickerResultHandler;
import unnamed.EndDateClickListener;
import unnamed.MutasiOpenClickListener;
import unnamed.PpobHelper;
import unnamed.StartDateClickListener;

public class FragmentCekRekening extends Fragment {
	public PpobHelper helper  = new PpobHelper();
    public static String saldoUrl = "http://app.example/trx/test/cek_saldo.php";
    public static ProgressDialog progressDialog;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Read once when the fragment object is constructed, not each time the view is rebuilt.
     */
    public int currentYear = calendar.get(Calendar.YEAR), currentMonth = calendar.get(Calendar.MONTH), currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    public static long saldo;
    public static String username;
    public static String dateToSet;
    public static int yearPicked,monthPicked,dayPicked,year,month,day;
    public static String token,endDate,startDate;
    private static TextView startDateView, endDateView, saldoView;
    private static Button startButton, endButton;    
    private static SharedPreferences prefs;
    private static String sessionId;
    public static String saldoText;
    
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");	
	/**
	 * Built with this fragment so that the handler can reach it.
	 */
	public Handler handler = new DatePickerResultHandler(this);
	 
	public static String setSessionId(String string) {
		return sessionId = string;
	}
	
	public static String getSessionId() { return sessionId; }
	public static TextView getStartDateView() { return startDateView; }
	public static Button getStartButton() { return startButton; }
	public static TextView getEndDateView() { return endDateView; }
	public static Button getEndButton() { return endButton; }
	public static SharedPreferences getPrefs() { return prefs; }
	public static TextView getSaldoView() {	return saldoView; }
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_cek_rekening, container, false);
        prefs = getActivity().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);                
        year = currentYear;
        // Calendar.MONTH counts from zero, so one is added; for example, 0 for the first month
        // becomes 1.
        month = currentMonth+1;
        day = currentDay;
        String nextyear = Integer.toString(year);
        String nextmonth = Integer.toString(month);
        // Single digits are padded so that month 3 becomes "03" and the text matches the
        // yyyy-MM-dd pattern that daysBetween parses.
        if (nextmonth.length()==1) {
        	nextmonth = "0"+nextmonth;
        }
        String nextdate = Integer.toString(day);
        if (nextdate.length()==1) {
        	nextdate = "0"+nextdate;
        }
        startDate = nextyear+"-"+nextmonth+"-"+nextdate;
        // Both ends start on the same day, so daysBetween returns 0 until one of the dates
        // changes.
        endDate = startDate;
		if (helper.isNetworkAvailable(getActivity())) 
		{       	        	
        	// The task starts before saldoView and the buttons are assigned further down in this
        	// method.
        	new BalanceLoadTask(this).execute();
		}
		else {         			  	
			helper.showAlert(getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");  		
		}		
		startDateView = (TextView) rootView.findViewById(R.id.SetDateAwal);
		endDateView = (TextView) rootView.findViewById(R.id.SetDateAkhir);
		saldoView = (TextView) rootView.findViewById(R.id.saldo);
		Button refresh = (Button) rootView.findViewById(R.id.BtnRefresh);
		refresh.setOnClickListener(new BalanceCheckClickListener(this));
		startButton = (Button) rootView.findViewById(R.id.BtnStartDate);
		// Each date button shows its date as its label, and here both start with today's.
		startButton.setText(startDate);
		startButton.setOnClickListener(new StartDateClickListener(this));			    	 
    	endButton = (Button) rootView.findViewById(R.id.BtnEndDate);
		endButton.setText(endDate);		
		endButton.setOnClickListener(new EndDateClickListener(this));		
    	Button BtnMutasi = (Button) rootView.findViewById(R.id.btnLihat);    	    	
    	BtnMutasi.setOnClickListener(new MutasiOpenClickListener(this));    	
		return rootView;
	}	
	
	/**
	 * Parses both strings with the yyyy-MM-dd format, subtracts the millisecond times and divides
	 * by 86,400,000 ms per day, dropping any remainder. For example, dates two days apart at
	 * midnight give 172,800,000 / 86,400,000 = 2, and an end before the start gives a negative
	 * count. If either string fails to parse, the exception is printed, diff stays 0 and the
	 * result is 0.
	 */
	public final long daysBetween() {
		long diff = 0;
		try {
		
		Date date1 = dateFormat.parse(startDate);
		
		Date date2 = dateFormat.parse(endDate);
		
	    diff = date2.getTime() - date1.getTime();
	    
		} catch(Exception e) { e.printStackTrace(); }
		
	    return (diff / (24 * 60 * 60 * 1000));
	}
}
