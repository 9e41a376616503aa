/*
 * Bill confirmation screen for a postpaid payment. onCreateView reads the customer, bill and
 * transaction data from the arguments into static fields and computes the total from the bill and
 * the printed admin fee. It shows the id, the name and the three amounts, and wires the cancel and
 * continue buttons to listeners built with this fragment. The PIN input, session, partner and user
 * values are public static or reached through static getters, so they outlive this view and are
 * replaced on each onCreateView.
 */
package com.obtanor;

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
import android.widget.TextView;

import unnamed.TagihanBackClickListener;
import unnamed.PinConfirmClickListener;
import unnamed.PpobHelper;

public class FragmentPascaTagihan extends Fragment {
	private static SharedPreferences prefs;
	public static String sessionId;
	public static String pembayaran;
	public static String pin;
	public static String refNumber;

	private static TextView idView;
	private static TextView namaView;
	private static TextView tagihanView;
	private static TextView admView;
	private static TextView totalView;

	public static EditText pinInput;

	private static String idPelanggan;
	public static String idPartner;
	public static String username;
	private static String nama;
	private static String tagihanStr;
	private static String admCetakStr;
	public static String trxId;
	public static String smsMessage;
	public static String pendingId;
	public static String token;
	public static String message;
	public static String result;
	public static String responseData;
	public static String requestData;

	/**
	 * Amounts parsed in onCreateView, in the same unit as the TAGIHAN and ADMCETAK strings they
	 * come from.
	 */
	private static long biayaAdm;
	private static long tagihanAmount;
	private static long totalAmount;

	public static ProgressDialog progressDialog;

	public PpobHelper util;

	public static String getIdPelanggan() {
		return idPelanggan;
	}

	public static String getUsername() {
		return username;
	}

	public static String getIdPartner() {
		return idPartner;
	}

	public static String getPin() {
		return pin;
	}

	public static SharedPreferences getPrefs() {
		return prefs;
	}

	public static String getPembayaran() {
		return pembayaran;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public FragmentPascaTagihan() {
		util = new PpobHelper();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_pasca_tagihan,
				container, false);

		prefs = getActivity().getSharedPreferences("com.obtanor",
				Context.MODE_PRIVATE);

		Bundle data = getArguments();
		// Arguments must be set; a null bundle makes this first getString throw
		// NullPointerException.
		sessionId  = data.getString("SESSIONID", "");
		pembayaran = data.getString("PEMBAYARAN", "");
		idPartner  = data.getString("IDPARTNER", "");
		username   = data.getString("USERNAME", "");
		idPelanggan= data.getString("ID", "");
		nama 	   = data.getString("NAMA", "");
		String daya= data.getString("DAYA", "");
		String blth= data.getString("BLTH", "");
		String lwbp= data.getString("LWBP", "");
		tagihanStr = data.getString("TAGIHAN", "");
		String admPln = data.getString("ADM", "");
		admCetakStr= data.getString("ADMCETAK", "");
		String bayar= data.getString("BAYAR", "");
		trxId		= data.getString("TRXID", "");
		
		// Angkanya Belum di cek
		biayaAdm = Long.parseLong(admCetakStr);
		tagihanAmount = Long.parseLong(tagihanStr);
		// The total is the sum of the two parsed values, not the BAYAR argument. For example,
		// TAGIHAN "150000" and ADMCETAK "2500" give 152500. Either string left at its empty
		// default makes parseLong throw NumberFormatException.
		totalAmount   = biayaAdm + tagihanAmount;

		// Input PIN
		pinInput = (EditText) rootView.findViewById(R.id.txtPin);

		// Text ID
		idView = (TextView) rootView.findViewById(R.id.lblId);
		// Text Nama
		namaView = (TextView) rootView.findViewById(R.id.lblNama);
		// Text Tagihan
		tagihanView = (TextView) rootView.findViewById(R.id.lblTagihan);
		// Text Biaya Admin
		admView = (TextView) rootView.findViewById(R.id.lblAdm);
		// Text Total
		totalView = (TextView) rootView.findViewById(R.id.lblTotal);
		
		// Set isi Text
		idView.setText(idPelanggan);
		namaView.setText(nama);
		// All three amounts use the same ",###" pattern and "Rp" prefix, so the total shown is
		// built the same way as its parts.
		tagihanView.setText("Rp" +
				util.formatNumber(tagihanAmount, ",###"));
		admView.setText("Rp" +
				util.formatNumber(biayaAdm, ",###"));
		totalView.setText("Rp" +
				util.formatNumber(totalAmount, ",###"));
		
		// Button Batal
		Button btnCancel = (Button) rootView.findViewById(R.id.btnBatal);
		btnCancel.setOnClickListener(new TagihanBackClickListener(this));

		// Button Lanjut
		Button btnLanjut = (Button) rootView.findViewById(R.id.btnLanjut);
		// The listener gets this fragment; pinInput is a public static field, so the entered PIN
		// can be read without a reference to this view.
		btnLanjut.setOnClickListener(new PinConfirmClickListener(this));
		
		return rootView;
	}
}
