/*
 * Menu screen with two buttons; each button gets a listener built with this fragment, which
 * handles the navigation when it is tapped.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import unnamed.OpenBayarClickListener;
import unnamed.OpenPulsaClickListener;

public class FragmentBeliBayar extends Fragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_beli_bayar, container, false);
		
	    //Menu Button Beli Pulsa
        Button btn_openpulsa = (Button)view.findViewById(R.id.btnPulsa);
        btn_openpulsa.setOnClickListener(new OpenPulsaClickListener(this));        
        
      //Menu Button Bayar Pasca
        Button btn_openbayar = (Button)view.findViewById(R.id.btnPasca);
        // Both listeners receive the fragment itself rather than the view.
        btn_openbayar.setOnClickListener(new OpenBayarClickListener(this));        
        
		return view;
	}	

}
