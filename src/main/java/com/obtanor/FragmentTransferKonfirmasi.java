/*
 * Confirmation screen for a transfer. It reads the details from the fragment arguments and shows
 * the recipient name and number, the note, the amount, the admin fee and their total. onCreateView
 * fills the static fields that the getters expose, so it must run before any getter is read. It
 * also wires KonfirmasiDataClickListener to OK and BackToTransferClickListener to cancel.
 * confirmTransfer is the final gate: it checks the recipient balance against a limit and network
 * availability, then starts TransferSubmitTask with this fragment or shows an alert instead.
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
import android.widget.TextView;

import unnamed.BackToTransferClickListener;
import unnamed.KonfirmasiDataClickListener;
import unnamed.PpobHelper;
import unnamed.TransferSubmitTask;

public class FragmentTransferKonfirmasi extends Fragment {
	
	private static TextView nameView;
	private static TextView phoneView;
	private static TextView noteView;
	private static TextView amountView;
	private static TextView adminView;
	private static TextView totalView;
	
	/**
	 * Opened again in each onCreateView and exposed through getPrefs.
	 */
	private static SharedPreferences prefs;

	private static String recipientUsername;
	private static String recipient;
	private static long amount;
	private static long adminFee;
	private static String note;
	private static String sessionId;
    private static String senderUsername;
    private static String senderGroupId;
    private static String recipientGroupId;

    private static Button okButton;

    public static ProgressDialog progressDialog;

    public static long dailyTotal;
    public static long dailyMax;
    public static long monthlyMax;
    public static long recipientBalance;
    public static long limit;
    public static long balance;
    public static long monthlyTotal;

    public static String result;
    public static String token;

    public static String requestData;
    public static String responseData;

    public PpobHelper util = new PpobHelper();
	
	public FragmentTransferKonfirmasi() {

	}

    public static Button getOkButton(){
        return okButton;
    }

    public static String getSessionId(){
        return sessionId;
    }

    public static String getSenderUsername(){
        return senderUsername;
    }

    public static String getRecipient(){
        return recipient;
    }

    public static String getSenderGroupId(){
        return senderGroupId;
    }

    public static String getRecipientGroupId(){
        return recipientGroupId;
    }

    public static long getAmount(){
        return amount;
    }

    public static long getAdminFee(){
        return adminFee;
    }

    public static SharedPreferences getPrefs(){
        return prefs;
    }

    public static String getNote(){
        return note;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View rootView = inflater.inflate(R.layout.fragment_transfer_konfirmasi, container, false);

		prefs = getActivity().getSharedPreferences("com.obtanor", Context.MODE_PRIVATE);
		sessionId = prefs.getString("SESSIONID","");

		nameView = (TextView)rootView.findViewById(R.id.txtNama);
		phoneView = (TextView)rootView.findViewById(R.id.txtNo);
		noteView = (TextView)rootView.findViewById(R.id.txtBerita);
		amountView = (TextView)rootView.findViewById(R.id.txtJumlah);
		adminView = (TextView)rootView.findViewById(R.id.txtAdmin);
		totalView = (TextView)rootView.findViewById(R.id.txtTotal);

		// getArguments returns null when the fragment was created without a Bundle, so the
		// fragment must always be given its arguments before it is shown.
		Bundle bundle = this.getArguments();
		// A missing SESSIONID argument yields "", and this value replaces the one read from
		// preferences just above.
		sessionId = bundle.getString("SESSIONID", "");
        // The sender and recipient usernames are uppercased, both for display and for
        // getSenderUsername. The number, note and group ids are kept as given, and a missing
        // amount or admin fee defaults to 0.
        senderUsername = bundle.getString("USERNAME", "").toUpperCase();
		recipientUsername = bundle.getString("USERNAME_TUJUAN", "").toUpperCase();
		recipient = bundle.getString("TUJUAN", "");
		amount = bundle.getLong("JUMLAH", 0);
		adminFee = bundle.getLong("ADMIN", 0);
		note = bundle.getString("BERITA", "");
        senderGroupId = bundle.getString("IDGROUP", "");
        recipientGroupId = bundle.getString("IDGROUP_TUJUAN", "");

        nameView.setText(recipientUsername);
        phoneView.setText(recipient);
        noteView.setText(note);
        amountView.setText("Rp" + util.formatNumber(amount,",###"));
        adminView.setText("Rp" + util.formatNumber(adminFee,",###"));
        // The total is computed here rather than passed in. For example, an amount of 50000 and a
        // fee of 2500 pass 52500 to formatNumber with the ",###" pattern.
        totalView.setText("Rp" + util.formatNumber(amount + adminFee,",###"));

        okButton = (Button)rootView.findViewById(R.id.btnOk);
        okButton.setOnClickListener(new KonfirmasiDataClickListener(this));

        Button cancelButton = (Button)rootView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new BackToTransferClickListener(this));

		return rootView;
	}

    /**
     * A limit of 0 skips the check. Otherwise the recipient's balance plus the amount must not exceed
     * it, e.g. 90000 + 2500 against 100000 is allowed, 98000 + 2500 is refused. The task only
     * starts when a network is available.
     */
    public void confirmTransfer(final long limit, final long recipientBalance, final long amount){
        if(limit == 0){
            if (util.isNetworkAvailable(getActivity())) {
                new TransferSubmitTask(this).execute();
            }
            else{
                util.showAlert(getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
            }
        }
        else{
            // The comparison is strict, so reaching the limit exactly is allowed. For example,
            // 97500 + 2500 against 100000 passes.
            if((recipientBalance + amount) > limit){
                // The alert quotes the limit formatted with the same ",###" pattern as the amounts
                // on screen.
                util.showAlert(getActivity(),"Maaf, Total Saldo penerima tidak boleh lebih dari Rp" + util.formatNumber(limit, ",###"));
            }
            else {
                if (util.isNetworkAvailable(getActivity())) {
                    // The network is checked only after the limit check passes, so a refused
                    // transfer shows the limit alert even when offline.
                    new TransferSubmitTask(this).execute();
                } else {
                    util.showAlert(getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
                }
            }
        }
    }

}
