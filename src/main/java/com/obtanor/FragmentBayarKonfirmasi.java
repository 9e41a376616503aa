/*
 * Confirmation fragment that only inflates its layout and gives its OK button a listener built
 * with this fragment. It keeps no state of its own.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import unnamed.KonfirmasiCekRekeningClickListener;

public class FragmentBayarKonfirmasi extends Fragment {
	
    public FragmentBayarKonfirmasi() {	
    	 //Required empty public constructor
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_bayar_konfirmasi, container, false);
        
        // The layout's btnOk must exist, or the next line throws NullPointerException.
        Button btn_KonfirmasiCekRek		= (Button) view.findViewById(R.id.btnOk);
        btn_KonfirmasiCekRek.setOnClickListener(new KonfirmasiCekRekeningClickListener(this));
        
    	return view;
    }

}
