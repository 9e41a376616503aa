/*
 * Shows a bill inquiry result for confirmation before payment. When the fragment is created, it
 * reads a JSON string from the "hasil" argument. If its "ACK" is "OK", it decodes the nested
 * "hasil" JSON and fills the text views, passing the three amounts through formatRupiah.
 * Otherwise, or if parsing fails, it shows a toast. The OK and Cancel buttons get listeners that
 * are handed this fragment, which reach the public pin input, id view, progress dialog and helper
 * through it.
 */
package com.obtanor;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.OpenPlnDialogClickListener;
import unnamed.PlnPaymentClickListener;
import unnamed.PpobHelper;

public class FragmentBayarKonfirmasiPLN extends Fragment {

	private TextView namaView,bulanTahunView,tagihanView,adminView,totalView,dayaView,lwbpView;
	public TextView idPelView;	
	public EditText pinInput;
	
	public static String apiUrl = "http://android.ppob.example/trxapp/reg_app.php";
	
	public ProgressDialog progressDialog;
	/**
	 * Static, so one value is shared by every instance of this fragment and outlives any single
	 * instance.
	 */
	public static String requestData;
	public static String responseData;
	public PpobHelper helper = new PpobHelper();
	public SharedPreferences prefs;	
	public static String trxId;
	
	public FragmentBayarKonfirmasiPLN(){

	}	
	
	/**
	 * Adds a dot before every group of three digits from the right, then wraps the result as "Rp
	 * ...,-". For example, "1234567" becomes "1234.567", then "1.234.567", and the method returns
	 * "Rp 1.234.567,-". Strings of one to three characters are only wrapped, so "500" gives "Rp
	 * 500,-".
	 */
	private static String formatRupiah(String number) {
		
		String ret = "";
		
		// An empty amount becomes "Rp 0,-" instead of a bare "Rp ,-".
		if (number.length() == 0) {
			ret = "Rp 0";
		}
		else if (number.length() > 3) {
			
			String tmp = number;
			int len = number.length();
			long s = len;
			String r1 = "";
			String r2 = "";
			
			// insert a thousands separator every three digits, from the right
			while (s > 0) {
				
				// len counts the characters left of the newest dot, so the next split point is
				// always three characters before it; the loop stops once three or fewer remain.
				if (s > 3) {
					r1 = tmp.substring(0, (int) s-3);
					r2 = tmp.substring((int) s-3);
					tmp = r1 + "." + r2;
					len -= 3;
					s = len;
					ret = "Rp " + tmp;										
				}
				else { s = 0; }
			}
		}
		else {
			ret = "Rp " + number; 
		}
		
		return ret + ",-";
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		prefs = getActivity().getSharedPreferences("com.obtanor", 0);
		View view         = inflater.inflate(R.layout.fragment_bayar_pln_konfirmasi, container, false);        
		
		namaView         = (TextView)view.findViewById(R.id.txt_namapln);
		bulanTahunView   = (TextView)view.findViewById(R.id.txt_bulanthnpln);
		tagihanView      = (TextView)view.findViewById(R.id.txt_tagihan);
		adminView        = (TextView)view.findViewById(R.id.txt_adminpln);
		totalView        = (TextView)view.findViewById(R.id.txt_totalpln);
		dayaView         = (TextView)view.findViewById(R.id.txt_dayapln);
		lwbpView         = (TextView)view.findViewById(R.id.txt_lwbppln);
		idPelView  = (TextView)view.findViewById(R.id.txt_idpelpln);				
		dayaView         = (TextView)view.findViewById(R.id.txt_dayapln);
		pinInput         = (EditText)view.findViewById(R.id.edt_pinpln);
		
		Bundle bundle = this.getArguments();
		
		if (bundle != null) {
					
	        String s1 = bundle.getString("hasil");
			// The transaction id is kept statically even when the inquiry JSON fails to parse.
			trxId = bundle.getString("trxid");

			try {									
		        // The argument is decoded twice: the outer object carries ACK, and its "hasil"
		        // value is itself a JSON string holding the bill fields.
		        JSONObject json1 = new JSONObject(s1);
		        String ack   = json1.getString("ACK");
		        String hasil = json1.getString("hasil");
		        
		        // ACK is trimmed, so an "OK" with surrounding whitespace still counts as a
		        // success.
		        if (ack.trim().equals("OK")) {
		        	
			        JSONObject json2 = new JSONObject(hasil);

			        String idpelanggan     = json2.getString("idpelanggan");
			        String namapelanggan   = json2.getString("namapelanggan"); 
			        String jumlahtagihan   = json2.getString("jumlahtagihan");
			        String jumlahadm       = json2.getString("jumlahadm");
			        String jumlahadmcetak  = json2.getString("jumlahadmcetak");
			        String jumlahbayar     = json2.getString("jumlahbayar");
			        String lwbp      	   = json2.getString("lwbp");
			        String daya      	   = json2.getString("daya");
			        String bulan_thn       = json2.getString("bulan_thn");
			        
			        idPelView.setText(idpelanggan.trim());	
			        namaView.setText(namapelanggan.trim());
			        dayaView.setText(daya.trim());
			        lwbpView.setText(lwbp.trim());
			        bulanTahunView.setText(bulan_thn.trim());
			        tagihanView.setText(formatRupiah(jumlahtagihan.trim()));
			        // The admin row shows jumlahadmcetak; the jumlahadm value read above is not
			        // displayed.
			        adminView.setText(formatRupiah(jumlahadmcetak.trim()));				         
			        totalView.setText(formatRupiah(jumlahbayar.trim()));
			        
				}
				else {   
					Toast.makeText(getActivity(), "Maaf, Data Inquiry Kosong, Silahkan ulangi Kembali", Toast.LENGTH_SHORT).show(); 
				}
			}				
	        catch(Exception e){
	        	e.printStackTrace();
	        	Toast.makeText(getActivity(), "Maaf, Data Inquiry Kosong, Silahkan ulangi Kembali", Toast.LENGTH_SHORT).show();
	        }
			
    		Log.i("hasilbayu",s1);
	    }

		Button btn_ok     = (Button)view.findViewById(R.id.btnOk);
		btn_ok.setOnClickListener(new PlnPaymentClickListener(this));        	
		
        Button btn_cancel = (Button)view.findViewById(R.id.btnCancel);
        btn_cancel.setOnClickListener(new OpenPlnDialogClickListener(this));        		
		
		return view;
	}		
}
