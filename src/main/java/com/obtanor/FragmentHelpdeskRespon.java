/*
 * Lists helpdesk tickets and lets the user reply to open ones. onCreateView loads the saved
 * session id and keeps the outRespon container in a static field. When the network is available it
 * starts a HelpdeskResponLoadTask with this fragment; otherwise it shows an alert. addTicketView
 * appends one ticket block per call to that container. openReply opens FragmentHelpdeskBalas with
 * a ticket's values unless its status is closed.
 */
package com.obtanor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import android.support.v4.app.FragmentTransaction;
import unnamed.HelpdeskResponLoadTask;
import unnamed.PpobHelper;
import unnamed.ResponReplyClickListener;

public class FragmentHelpdeskRespon extends Fragment {
    public static JSONObject responseObject;
    public static JSONArray responseArray;
    public static ProgressDialog progressDialog;
    public PpobHelper helper = new PpobHelper();
    /**
     * Static, so one set of these values is shared by every instance.
     */
    public static String requestData,responseData,token,ticketId,username,title,date,message,ticketNumber,status;
    private static String sessionId;
    private static LinearLayout outRespon;
    private static SharedPreferences prefs;

    public static String setSessionId(String sessionid){ return sessionId = sessionid; }   
    public static String getSessionId() { return sessionId; }	 
    public static SharedPreferences getPrefs() { return prefs; }  

    /**
     * The status comparison ignores case, so "closed" also blocks a reply. Otherwise the ticket
     * number, name and message go into a bundle under the keys that FragmentHelpdeskBalas reads,
     * and that fragment replaces content_frame without a back-stack entry. A null status throws,
     * the exception is caught and ignored, and nothing opens.
     */
    public static void openReply(FragmentHelpdeskRespon fragment, final String tiketno, final String name, String isipesan, final String status) {
        try	{
            if (status.equalsIgnoreCase("CLOSED")) {
                Toast.makeText(fragment.getActivity(),"Maaf, Pesan ini sudah ditutup",Toast.LENGTH_SHORT).show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("NOTIKET", tiketno);
                bundle.putString("CS", name);
                bundle.putString("ISI", isipesan);
                FragmentHelpdeskBalas frag = new FragmentHelpdeskBalas();
                frag.setArguments(bundle);
                FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, frag);
                ft.commit();
            }
        } catch (Exception e) { e.toString(); }
    }

    /**
     * Adds arg1 to arg4 as text lines, then a reply button and then a 2-pixel divider, all to the
     * static outRespon, so blocks stack in call order. The reply listener receives arg5, arg2,
     * arg4 and arg6; arg5 and arg6 are not displayed.
     */
    public static void addTicketView(FragmentHelpdeskRespon fragment, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6) {
        try	{
            TextView Ticket = new TextView(fragment.getActivity());
            Ticket.setText(arg1);
            TextView Username = new TextView(fragment.getActivity());
            Username.setText(arg2);
            // Full-width, with 10-pixel margins above and below that separate the name line from
            // the ticket line and the message.
            LinearLayout.LayoutParams m = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            m.bottomMargin = 10; m.topMargin = 10;
            Username.setLayoutParams(m);
            TextView Pesan = new TextView(fragment.getActivity());
            Pesan.setText(arg3);
            LinearLayout.LayoutParams n = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            n.bottomMargin = 10;
            Pesan.setLayoutParams(n);
            TextView Status = new TextView(fragment.getActivity());
            Status.setText(arg4);
            Button reply = new Button(fragment.getActivity());
            reply.setText("BALAS");
            reply.setOnClickListener(new ResponReplyClickListener(fragment, arg5, arg2, arg4, arg6));
            View v = new View(fragment.getActivity());
            v.setBackgroundColor(Color.BLACK);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            params.bottomMargin = 20; params.topMargin = 20;
            outRespon.addView(Ticket);
            outRespon.addView(Username, m);
            outRespon.addView(Pesan, n);
            outRespon.addView(Status);
            outRespon.addView(reply);
            outRespon.addView(v, params);
        } catch (Exception e) { e.toString(); }
    }
	
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_helpdesk_respon, container, false);      
        prefs = getActivity().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
        sessionId = prefs.getString("SESSIONID", "");
        // addTicketView writes into this static field, so rows go to the most recently created
        // view.
        outRespon = (LinearLayout) rootView.findViewById(R.id.outRespon);
        if (helper.isNetworkAvailable(getActivity())) {	  
            new HelpdeskResponLoadTask(this).execute();    
        } else {
            helper.showAlert(getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
        }
        return rootView;
    }
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
