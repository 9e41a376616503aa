/*
 * Input screen for a postpaid payment. onCreateView takes the session id from preferences, lets
 * the PEMBAYARAN and SESSIONID arguments override it, and shows the payment name. It starts
 * AdminFeeTask when the network is available and shows an alert otherwise. It also wires the
 * continue and cancel buttons to listeners built with this fragment. The views, session and
 * request and response fields are public static or reached through static getters, so the task and
 * listeners can reach them after onCreateView returns.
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

import unnamed.PascaCheckClickListener;
import unnamed.PascaBackClickListener;
import unnamed.AdminFeeTask;
import unnamed.PpobHelper;

public class FragmentPasca extends Fragment {
	private static SharedPreferences prefs;
	public static String sessionId;
	public static String pembayaran;
	private static Button btnLanjut;

	private static TextView pesanView;
	private static TextView biayaAdmView;

	public static String username;
	public static String responseData;
	public static String requestData;
	public static String trxId;
	public static String idPelanggan;
	public static String idPartner;
	public static String token;

	public static long fee;

	public static EditText idPelInput;
	public static ProgressDialog progressDialog;

	public PpobHelper util;

	public static Button getBtnLanjut() {
		return btnLanjut;
	}

	public static TextView getPesanView() {
		return pesanView;
	}

	public static TextView getBiayaAdmView() {
		return biayaAdmView;
	}

	public static String getIdPelanggan() {
		return idPelanggan;
	}

	public static String getPembayaran() {
		return pembayaran;
	}

	public static SharedPreferences getPrefs() {
		return prefs;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public FragmentPasca() {
		util = new PpobHelper();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_pasca_input,
				container, false);

		prefs = getActivity().getSharedPreferences("com.obtanor",
				Context.MODE_PRIVATE);
		sessionId = prefs.getString("SESSIONID", "");

		Bundle data = getArguments();
		// When arguments exist, SESSIONID replaces the preference value even if the key is absent,
		// because its default is the empty string. Without arguments, pembayaran keeps its
		// previous static value, which is null on first use.
		if (data != null) {
			pembayaran = data.getString("PEMBAYARAN", "");
			sessionId = data.getString("SESSIONID", "");
		}

		// Text Pembayaran
		TextView tvPembayaran = (TextView) rootView
				.findViewById(R.id.lblPembayaran);
		tvPembayaran.setText(pembayaran);

		// Text Biaya Admin
		biayaAdmView = (TextView) rootView.findViewById(R.id.lblBiayaAdm);

		// Text Pesan
		pesanView = (TextView) rootView.findViewById(R.id.lblPesan);

		// Mengambil Biaya Admin 
		if (util.isNetworkAvailable(getActivity()))
			new AdminFeeTask(this).execute();
		else
			util.showAlert(getActivity(),
					"Maaf, Pastikan Koneksi Internet Anda UP");
		// Text ID
		idPelInput = (EditText) rootView.findViewById(R.id.txtIdPel);

		// Button Lanjut
		btnLanjut = (Button) rootView.findViewById(R.id.btnLanjut);
		btnLanjut.setOnClickListener(new PascaCheckClickListener(this));

		// Button Cancel
		Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new PascaBackClickListener(this));

		return rootView;
	}

}
