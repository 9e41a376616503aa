/*
 * Entry screen for the helpdesk. It inflates its layout and wires the btnPesan and btnRespon
 * buttons to two listeners, each given this fragment. The class holds no state of its own.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import unnamed.HelpdeskPesanClickListener;
import unnamed.HelpdeskResponClickListener;

public class FragmentHelpdesk extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_helpdesk, container, false);
        Button pesan = (Button) rootView.findViewById(R.id.btnPesan);
        pesan.setOnClickListener(new HelpdeskPesanClickListener(this));
        Button respon = (Button) rootView.findViewById(R.id.btnRespon);
        respon.setOnClickListener(new HelpdeskResponClickListener(this));
        return rootView;
    }
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
