/*
 * Reply form for one helpdesk ticket. onCreateView reads the ticket number, name and original
 * message from the arguments bundle, which FragmentHelpdeskRespon.openReply fills under NOTIKET,
 * CS and ISI. It shows the original message in txtBalas and wires the cancel and send buttons.
 * confirmSend checks the typed reply and asks for confirmation before passing control to a
 * BalasConfirmClickListener. All fields are static, so the getters expose the values from the most
 * recently created form.
 */
package com.obtanor;

import android.app.AlertDialog;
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
import android.widget.Toast;

import unnamed.BalasConfirmClickListener;
import unnamed.BalasSendClickListener;
import android.support.v4.app.FragmentTransaction;
import unnamed.BalasBackClickListener;
import unnamed.PpobHelper;

public class FragmentHelpdeskBalas extends Fragment {
    public static ProgressDialog progressDialog;
    public static String requestData;
    public static String responseData;
    public static String token;
    public static String result;
    public PpobHelper helper = new PpobHelper();
    /**
     * Static, so every instance shares one ticket number, name and text, and opening a second
     * reply form overwrites them.
     */
    private static String ticketNumber, csName, isiPesan, pesanText, sessionId;
    private static EditText txtBalas,txtPesan;
    private static Button kirimButton;
    private static SharedPreferences prefs;
    public static String setSessionId(String sessionid) {return sessionId = sessionid;	}    
    public static String getSessionId() { return sessionId; }    
    public static String getTicketNumber() { return ticketNumber;    
    }
    public static String getCsName() { return csName;	}
    public static String getPesanText() { return pesanText;	}
    public static Button getKirimButton() {	    return kirimButton; }
    public static SharedPreferences getPrefs() { return prefs; }
    /**
     * Trims the text of txtPesan and stores it in pesanText. Blank text shows a toast; otherwise a
     * confirmation dialog appears whose positive button is a BalasConfirmClickListener. The
     * negative button has a null listener, so it only closes the dialog.
     */
    public static void confirmSend(final FragmentHelpdeskBalas fragment) {
        try     { 
            pesanText = txtPesan.getText().toString().trim();
            if (pesanText.length()==0)    {
                Toast.makeText(fragment.getActivity(), "Isi pesan", Toast.LENGTH_SHORT).show();
            }               
            else
            {
                try
                {
                    new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("APP")
                    .setMessage("Pesan sudah benar dan siap dikirim?")
                    .setPositiveButton("Ya", new BalasConfirmClickListener(fragment))
                    .setNegativeButton("Batal", null)                       
                    .show();
                }   
                catch (Exception e) {e.toString();}
            }   
                // This line runs on both paths, so the send button is enabled again whether the
                // text was blank or the dialog was shown.
                kirimButton.setEnabled(true);           
        }   
        catch (final Exception ex)
        { ex.toString(); }  
    }       

    /**
     * Replaces whatever is in content_frame with a new FragmentHelpdeskInfo. No back-stack entry
     * is added, so pressing Back does not return to this form.
     */
    public static void openInfo(FragmentHelpdeskBalas fragment) {
        try {
            FragmentHelpdeskInfo info = new FragmentHelpdeskInfo();
            FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, info);
            ft.commit();
        } catch (Exception e) { e.toString(); }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_helpdesk_balas, container, false);      
        prefs = getActivity().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
        // Falls back to an empty string when no session id has been saved.
        sessionId = prefs.getString("SESSIONID", "");
        Bundle arguments = getArguments();

        // Arguments must be set before this view is created, since a null bundle throws here.
        // Missing keys become empty strings, and the name is upper-cased.
        ticketNumber = arguments.getString("NOTIKET","");
        csName = arguments.getString("CS","").toUpperCase();
        isiPesan = arguments.getString("ISI","");
        
        txtBalas = (EditText) rootView.findViewById(R.id.txtBalas);
        txtPesan = (EditText) rootView.findViewById(R.id.txtPesan);
        txtBalas.setText(isiPesan);
        Button batal = (Button) rootView.findViewById(R.id.btnBatal);
        batal.setOnClickListener(new BalasBackClickListener(this));

        kirimButton = (Button) rootView.findViewById(R.id.btnKirim);
        kirimButton.setOnClickListener(new BalasSendClickListener(this));

        return rootView;
    }
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
