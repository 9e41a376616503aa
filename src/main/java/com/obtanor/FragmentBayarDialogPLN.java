/*
 * PLN input screen: it inflates the layout and keeps the edt_idpel_pln field and the shared
 * preferences in public fields. It hands this fragment to the OK and Cancel listeners. The
 * request, response and result strings and the API address are static, so every instance shares
 * them. formatDate and randomDigits are static helpers that work the same as those of the PDAM
 * input screen.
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

import java.util.Random;

import unnamed.PlnInquiryClickListener;
import unnamed.PlnBackToBuyClickListener;
import unnamed.PpobHelper;

public class FragmentBayarDialogPLN extends Fragment {


    public static String apiUrl = "https://api.ppob.example/trxwtm/reg_wtm.php";
    public static String requestData;
    public static String responseData;
    public static String resultData;
    public EditText idpelField;
    public ProgressDialog progressDialog;
    public SharedPreferences preferences;
    public PpobHelper paymentHelper = new PpobHelper();


    /**
     * method static untuk generate tanggal saat ini dengan format yang diberikan
     */
    public static String formatDate(String format){
        // Formats the current time in the default locale with the given pattern. A malformed
        // pattern throws IllegalArgumentException.
        java.util.Date d = new java.util.Date();
        java.text.SimpleDateFormat sm = new java.text.SimpleDateFormat(format);
        return sm.format(d);
    }

    /**
     * method untuk generate 5 digit acak
     */
    public static String randomDigits() {
        // Builds five characters from nextInt(10) + 48, each an ASCII digit, so leading zeros are
        // kept; for example, draws 0,0,7,3,1 give "00731".
        Random rn = new Random();
        String s = new String("");
        for(int i = 0; i < 5; i++){
            char rc = (char) (rn.nextInt(10) + 48);
            s = s + rc;
        }
        return s;
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_bayar_pln_dialog, container, false);
        idpelField 		= (EditText) view.findViewById(R.id.edt_idpel_pln);
        // Opens the same private preference file, named after the package, that the other payment
        // screens read.
        preferences     = getActivity().getSharedPreferences( "com.obtanor", Context.MODE_PRIVATE );

        /*
         * BUTTON PLN =  ISSET
         */
        Button btn_InputPLN		= (Button) view.findViewById(R.id.btnOk);
        btn_InputPLN.setOnClickListener(new PlnInquiryClickListener(this));

        /*
         * BACK TO BAYAR - ISSET
         */
        Button btn_BatalPLN		= (Button) view.findViewById(R.id.btnCancel);
        btn_BatalPLN.setOnClickListener(new PlnBackToBuyClickListener(this));

        return view;
    }

}
