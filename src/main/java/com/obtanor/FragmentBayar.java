/*
 * Payment menu fragment that shows one image button per biller and gives each one a click listener
 * built with this fragment. Each time the view is created, it reloads the login session key from
 * shared preferences into a static field. That field is shared by every instance and read through
 * getSessionId. The button fields are kept so the static getters can hand them to outside code,
 * given a fragment instance. The PLN button is only a local variable and has no getter.
 */
package com.obtanor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import unnamed.PlnClickListener;
import unnamed.EsiaClickListener;
import unnamed.IndosatPascaClickListener;
import unnamed.PdamClickListener;
import unnamed.TelkomClickListener;
import unnamed.SpeedyClickListener;
import unnamed.TelkomvisionClickListener;
import unnamed.TelkomselPascaClickListener;
import unnamed.FlexiClickListener;
import unnamed.XlPascaClickListener;
import unnamed.StaroneClickListener;

public class FragmentBayar extends Fragment {

    /**
     * These are set in onCreateView; until then each one is null, and so is what the getters below
     * return.
     */
    private ImageButton btnPDAM, btnTelkom, btnSpeedy, btnTelkomvision, btnTelkomselPasca, btnFlexi, btnXlPasca, btnStarone, btnEsia, btnIndosatPasca;

    //Session Key
    private static String sessionId;//SESSION KEY LOGIN

    public FragmentBayar() {
        // Required empty public constructor
    }

    /**
     * These accessors are static but the fields belong to each instance, so callers must pass the
     * fragment whose buttons they want.
     */
    public static ImageButton getBtnTelkom(FragmentBayar fragmentBayar) {
        return fragmentBayar.btnTelkom;
    }

    public static ImageButton getBtnSpeedy(FragmentBayar fragmentBayar) {
        return fragmentBayar.btnSpeedy;
    }

    /**
     * Returns the key stored by the most recent onCreateView of any instance. It is null before
     * any view has been created, and an empty string if the preferences hold no SESSIONID.
     */
    public static String getSessionId() {
        return sessionId;
    }

    public static ImageButton getBtnTelkomvision(FragmentBayar fragmentBayar) {
        return fragmentBayar.btnTelkomvision;
    }

    public static ImageButton getBtnTelkomselPasca(FragmentBayar fragmentBayar) {
        return fragmentBayar.btnTelkomselPasca;
    }

    public static ImageButton getBtnFlexi(FragmentBayar fragmentBayar) {
        return fragmentBayar.btnFlexi;
    }

    public static ImageButton getBtnXlPasca(FragmentBayar fragmentBayar) {
        return fragmentBayar.btnXlPasca;
    }

    public static ImageButton getBtnStarone(FragmentBayar fragmentBayar) {
        return fragmentBayar.btnStarone;
    }

    public static ImageButton getBtnEsia(FragmentBayar fragmentBayar) {
        return fragmentBayar.btnEsia;
    }

    public static ImageButton getBtnIndosatPasca(FragmentBayar fragmentBayar) {
        return fragmentBayar.btnIndosatPasca;
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reads the private preference file named after the package. The key is read before the
        // layout is inflated, so it is current by the time any button can be clicked.
        SharedPreferences preferences = getActivity().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
        sessionId = preferences.getString("SESSIONID", "");
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_bayar, container, false);

        /*
         * BUTTON PLN =  ISSET
         */
        ImageButton btnPln = (ImageButton) view.findViewById(R.id.btnPln);
        // Each listener is handed this fragment rather than the button it serves, so every biller
        // gets its own listener class tied to the same fragment.
        btnPln.setOnClickListener(new PlnClickListener(this));

        /*
         * BUTTON PDAM =  ISSET
         */
        btnPDAM = (ImageButton) view.findViewById(R.id.btnPDAM);
        btnPDAM.setOnClickListener(new PdamClickListener(this));

        /*
         * BUTTON TELKOM FIXLINE = ISSET
         */
        btnTelkom = (ImageButton) view.findViewById(R.id.btnTelkom);
        btnTelkom.setOnClickListener(new TelkomClickListener(this));

        /*
         * BUTTON SPEEDY = ISSET
         */
        btnSpeedy = (ImageButton) view.findViewById(R.id.btnSpeedy);
        btnSpeedy.setOnClickListener(new SpeedyClickListener(this));

        /*
         * BUTTON TELVISION = ISSET
         */
        btnTelkomvision = (ImageButton) view.findViewById(R.id.btnTelkomvision);
        btnTelkomvision.setOnClickListener(new TelkomvisionClickListener(this));

        /*
         * BUTTON TELKOMSEL PASC = ISSET
         */
        btnTelkomselPasca = (ImageButton) view.findViewById(R.id.btnTelkomselPasca);
        btnTelkomselPasca.setOnClickListener(new TelkomselPascaClickListener(this));

        /*
         * BUTTON FLEXI = ISSET
         */
        btnFlexi = (ImageButton) view.findViewById(R.id.btnFlexi);
        btnFlexi.setOnClickListener(new FlexiClickListener(this));

        /*
         * BUTTON XL-PASCA = ISSET
         */
        btnXlPasca = (ImageButton) view.findViewById(R.id.btnXlPasca);
        btnXlPasca.setOnClickListener(new XlPascaClickListener(this));

        /*
         * BUTTON STAR ONE = ISSET
         */
        btnStarone = (ImageButton) view.findViewById(R.id.btnStarone);
        btnStarone.setOnClickListener(new StaroneClickListener(this));

        /*
         * BUTTON ESIA = ISSET
         */
        btnEsia = (ImageButton) view.findViewById(R.id.btnEsia);
        btnEsia.setOnClickListener(new EsiaClickListener(this));

        /*
         * BUTTON INDOSAT PASCA = ISSET
         */
        btnIndosatPasca = (ImageButton) view.findViewById(R.id.btnIndosatPasca);
        btnIndosatPasca.setOnClickListener(new IndosatPascaClickListener(this));

        // The view is not attached to the container, because the inflater was called with false;
        // the fragment manager adds it.
        return view;
    }
}
