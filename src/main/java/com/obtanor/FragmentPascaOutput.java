/*
 * Shows the result of a postpaid payment. onCreateView copies the payment details from the
 * arguments into fields and shows the daya and meter rows only for PLN. It fills each label with
 * the current time, the reference, the customer data and the amounts. It then binds the OK button
 * to SaveImageClickListener with this fragment. idPelanggan, pembayaran and ref are public static,
 * so code outside the class sees the values from the latest view creation.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SaveImageClickListener;
import unnamed.PpobHelper;

public class FragmentPascaOutput extends Fragment
{
	private PpobHelper util;

	private static String nama;
	private static String daya;
	private static String blth;
	private static String lwbp;
	private static String tagihan;
	private static String pesan;
	private static String admCetak; 
	private static String bayar; 
	
	public static String idPelanggan;
	public static String pembayaran;
	public static String ref;
	
	private LinearLayout linearDaya;
	private LinearLayout linearMeter;
	
	public FragmentPascaOutput()
	{
		util = new PpobHelper();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
                			 ViewGroup container,
                			 Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_pasca_output,
				   						 container,
				   						 false);

		linearDaya = (LinearLayout) rootView.findViewById(R.id.LinearDaya);
		linearMeter = (LinearLayout) rootView.findViewById(R.id.LinearMeter);
		
		// Arguments must be set; a null bundle makes the first getString throw
		// NullPointerException.
		Bundle data = getArguments();
		String sessionId = data.getString("SESSIONID", "");
		pembayaran = data.getString("PEMBAYARAN", "");
		String idPartner = data.getString("IDPARTNER", "");
		String username = data.getString("USERNAME", "");
		idPelanggan = data.getString("ID", "");
		nama = data.getString("NAMA", "");
		daya = data.getString("DAYA", "");
		blth = data.getString("BLTH", "");
		lwbp = data.getString("LWBP", "");
		tagihan = data.getString("TAGIHAN", "");
		pesan = data.getString("PESAN", "");
		admCetak = data.getString("ADMCETAK", "");
		bayar = data.getString("BAYAR", "");
		ref = data.getString("REF", "");
		
		// trim lets " PLN " match as well; any other value, including the empty default, hides
		// both rows.
		if (pembayaran.trim().equals("PLN")){
			linearDaya.setVisibility(LinearLayout.VISIBLE);
			linearMeter.setVisibility(LinearLayout.VISIBLE);
		} else {
			linearDaya.setVisibility(LinearLayout.GONE);
			linearMeter.setVisibility(LinearLayout.GONE);
		}

		// Text Tanggal
		TextView tvTgl = (TextView) rootView.findViewById(R.id.lblTgl);
		// The time shown comes from formatDate when the view is created, not from the arguments.
		tvTgl.setText(util.formatDate("yyyy-MM-dd HH:mm:ss"));

		// Text Pembayaran
		TextView tvPembayaran = (TextView) rootView.findViewById(R.id.lblPembayaran);
		tvPembayaran.setText(pembayaran);

		// Text Ref
		TextView tvRef = (TextView) rootView.findViewById(R.id.lblRef);
		tvRef.setText(ref);
		
		// Text ID
		TextView tvId = (TextView) rootView.findViewById(R.id.lblId);
		tvId.setText(idPelanggan);

		// Text Nama
		TextView tvNama = (TextView) rootView.findViewById(R.id.lblNama);
		tvNama.setText(nama);
		
		// Text Daya
		TextView tvDaya = (TextView) rootView.findViewById(R.id.lblDaya);
		tvDaya.setText(daya);
		
		// Text BLTH
		TextView tvThbl = (TextView) rootView.findViewById(R.id.lblThbl);
		tvThbl.setText(blth);
		
		// Text Lwbp
		TextView tvLwbp = (TextView) rootView.findViewById(R.id.lblMeter);
		tvLwbp.setText(lwbp);
		
		//Text Tagihan
		TextView tvTagihan = (TextView) rootView.findViewById(R.id.lblTagihan);
		// TAGIHAN, ADMCETAK and BAYAR must hold decimal integer text: the empty default or any
		// non-digit text makes Long.parseLong throw NumberFormatException, and the view is not
		// built. Each amount is formatted with the ",###" pattern and prefixed with "Rp".
		tvTagihan.setText(
				 "Rp" + util.formatNumber(Long.parseLong(tagihan), ",###")
		);
		
		//Text Admin
		TextView tvAdmin = (TextView) rootView.findViewById(R.id.lblAdm);
		tvAdmin.setText(
				 "Rp" + util.formatNumber(Long.parseLong(admCetak), ",###")
		);
		
		//Text Bayar
		TextView tvBayar = (TextView) rootView.findViewById(R.id.lblTotal);
		// The total shown is taken from BAYAR as given; it is not computed from tagihan plus
		// admCetak.
		tvBayar.setText(
				"Rp" + util.formatNumber(Long.parseLong(bayar), ",###")
		);
		
		//Text Pesan
		TextView tvPesan = (TextView) rootView.findViewById(R.id.lblStatus);
		tvPesan.setText(pesan);
		
		Button closeButton = (Button) rootView.findViewById(R.id.btnOk);
		closeButton.setOnClickListener(new SaveImageClickListener(this));


		return rootView;
	}
}
