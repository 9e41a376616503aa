/*
 * Shows the status message passed in the "pesan" argument and wires the check-transaction button
 * to a listener that receives this fragment. If no arguments are set, the message view keeps the
 * layout's text.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import unnamed.OpenCekRekeningClickListener;

public class FragmentBeliBayarStatus extends Fragment {

	private TextView pesanView;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view    = inflater.inflate(R.layout.fragment_beli_bayar_status, container, false);                
		pesanView = (TextView)view.findViewById(R.id.txt_pesanstatustrx);
		
		Bundle bundle = this.getArguments();
		
		if (bundle != null) {
			String pesan = bundle.getString("pesan");
			// A missing "pesan" key yields null from getString, which clears the text view.
			pesanView.setText(pesan);
		}
		
		
		Button btn_ok     = (Button)view.findViewById(R.id.btnCekTransaksi);
		btn_ok.setOnClickListener(new OpenCekRekeningClickListener(this));
		
		return view;
	}
}
