/*
 * PDAM confirmation screen. It reads an inquiry reply, a transaction id and a product name from
 * the fragment arguments. When the reply's ACK is OK it shows the bill details, and it wires the
 * OK and Cancel buttons to listeners built with this fragment. The reply is JSON whose hasil field
 * is itself a JSON string holding the bill fields. The transaction id and product are static, so
 * they are shared by every instance.
 */
package com.obtanor;

import android.app.ProgressDialog;
import android.content.Context;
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

import unnamed.PdamPaymentClickListener;
import unnamed.PdamToPlnClickListener;
import unnamed.PpobHelper;

public class FragmentBayarKonfirmasiPDAM extends Fragment {

	public static String serverUrl			= "https://api.ppob.example/trxwtm/reg_wtm.php";

	public TextView idpelText, productText;
	public EditText pinText;
	public SharedPreferences preferences;
	public ProgressDialog progressDialog;
	public static String requestData;
	public static String responseData;
	/**
	 * Set from the trxid argument in onCreateView; being static and public, it stays readable
	 * after this view is gone.
	 */
	public static String trxId;
	private TextView customerNameText;
	private TextView periodText;
	private TextView billText;
	private TextView adminText;
	private TextView totalText;
	private static String product;

	public PpobHelper paymentHelper = new PpobHelper();

	/**
	 * Dot-groups digits from the right, e.g. "25000" gives "Rp 25.000,-"; empty input gives
	 * "Rp 0,-".
	 */
	private static String formatRupiah(String fmt){
		// Input of one to three characters skips the loop, so "750" gives "Rp 750,-". Longer input
		// gains a dot every three digits from the right: "1500000" becomes "1500.000", then
		// "1.500.000".
		String strFormat = "";
		String buff = "";
		if(fmt.length() == 0)
			strFormat = "Rp 0";
		else
			if(fmt.length() > 3){
				int view = 0;
				view = fmt.length();
				buff = fmt;
				do{
					if(view <= 0)
						break;
					if(view > 3){
						String a = buff.substring(0, view - 3);
						String b = buff.substring(view - 3);
						String c = a + ".";
						buff = c + b;
						strFormat = "Rp " + buff;
					}
					view -= 3;
				} while(true);
			} else{
				strFormat = "Rp " + fmt;
			}
		strFormat = strFormat + ",-";
		return strFormat;
	}

	/**
	 * Inflate the layout for this fragment
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		preferences = getActivity().getSharedPreferences( "com.obtanor", Context.MODE_PRIVATE );

		// Inflate the layout
		View view = inflater.inflate(R.layout.fragment_bayar_pdam_konfirmasi, container, false);

		customerNameText 	= (TextView) view.findViewById(R.id.txt_namapln);
		periodText 			= (TextView) view.findViewById(R.id.txt_bulanthnpln);
		billText 			= (TextView) view.findViewById(R.id.txt_tagihan);
		adminText 			= (TextView) view.findViewById(R.id.txt_adminpln);
		totalText 			= (TextView) view.findViewById(R.id.txt_totalpln);
		idpelText 			= (TextView) view.findViewById(R.id.txt_idpelpln);
		view.findViewById(R.id.txt_dayapln);
		productText			= (TextView) view.findViewById(R.id.txt_produk);

		pinText 			= (EditText) view.findViewById(R.id.edt_pinpln);

		Bundle args = getArguments();

		// Without arguments nothing is filled in, but the buttons are still wired below.
		if ( args != null ) {
			String hasil			= args.getString("hasil");
			trxId					= args.getString("trxid");
			product					= args.getString("produk");
			try {
				// Malformed JSON, a missing key or a null hasil argument ends in the catch, which
				// shows the same toast as a non-OK ACK.
				JSONObject json_data	= new JSONObject(hasil);
				String ack				= json_data.getString("ACK");
				String hasilTrx			= json_data.getString("hasil");
				// ACK is trimmed before the case-sensitive compare, so surrounding whitespace
				// still counts as OK.
				if (ack.trim().equals("OK")){
					// The inner hasil is a JSON object encoded as a string, so it is parsed a
					// second time.
					JSONObject json_denom	= new JSONObject(hasilTrx);

					String idpel			= json_denom.getString("idpelanggan");
					String namaPelanggan	= json_denom.getString("namapelanggan");
					String jumlahTagihan	= json_denom.getString("jumlahtagihan");
					String jumlahAdm		= json_denom.getString("jumlahadm");
					String jumlahAdmCetak	= json_denom.getString("jumlahadmcetak");
					String jumlahBayar		= json_denom.getString("jumlahbayar");
					String bulanThn			= json_denom.getString("bulan_thn");

					idpelText.setText(idpel.trim());
					customerNameText.setText(namaPelanggan.trim());
					productText.setText(product.trim());
					periodText.setText(bulanThn.trim());
					billText.setText(formatRupiah(jumlahTagihan.trim()));
					// The admin line shows jumlahadmcetak. Amounts are trimmed and dot-grouped, so
					// "2500" shows as "Rp 2.500,-".
					adminText.setText(formatRupiah(jumlahAdmCetak.trim()));
					totalText.setText(formatRupiah(jumlahBayar.trim()));

				}else{
					Toast.makeText(getActivity(), "Maaf, Data Inquiry Kosong, Silahkan ulangi Kembali", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "Maaf, Data Inquiry Kosong, Silahkan ulangi Kembali", Toast.LENGTH_SHORT).show();
			}

			Log.i("hasilinquiry", hasil);
		}

		/*
		 * BUTTON PLN =  ISSET
		 */
		Button btn_OKPLN		= (Button) view.findViewById(R.id.btnOk);
		btn_OKPLN.setOnClickListener(new PdamPaymentClickListener(this));

		/*
		 * BACK TO BAYAR - ISSET
		 */
		Button btn_BatalPLN		= (Button) view.findViewById(R.id.btnCancel);
		btn_BatalPLN.setOnClickListener(new PdamToPlnClickListener(this));

		return view;
	}
}
