/*
 * Fragment that inflates the payment dialog layout and wires its OK button to a listener built
 * with this fragment. It keeps no state, so what OK does rests wholly with that listener.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import unnamed.BayarDialogOkClickListener;

public class FragmentBayarDialog extends Fragment {
	
    public FragmentBayarDialog() {	
    	 //Required empty public constructor
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_bayar_dialog, container, false);
        
        /*
         * BUTTON PLN =  ISSET
         */
        Button btn_InputPLN		= (Button) view.findViewById(R.id.btnOk);
        // Only the OK button gets a listener here.
        btn_InputPLN.setOnClickListener(new BayarDialogOkClickListener(this));
        
    	return view;
    }

}
