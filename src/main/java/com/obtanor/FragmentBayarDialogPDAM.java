/*
 * PDAM input screen. When its view is created, it builds a JSON request for the product list,
 * encrypts it to hex into a static field, and starts a load task with this fragment; when offline
 * it shows a toast instead. loadProducts turns the denoms array of a JSON reply into spinner
 * entries. The OK and Cancel buttons get listeners built with this fragment. The request, response
 * and result strings are static, so every instance shares one copy of each.
 */
package com.obtanor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PdamProductSelectListener;
import unnamed.PdamInquiryClickListener;
import unnamed.PdamBackToBuyClickListener;
import unnamed.TextHolder;
import unnamed.PdamDataLoadTask;
import unnamed.PpobHelper;

public class FragmentBayarDialogPDAM extends Fragment {

    public static String apiUrl		= "https://api.ppob.example/trxwtm/reg_wtm.php";
    public static String requestData;
    public static String responseData;
    public static String resultData;

    public SharedPreferences preferences;

    public PpobHelper paymentHelper = new PpobHelper();
    public EditText idpelField;
    public TextView feeMemberText;
    public Spinner operatorSpinner;
    public ProgressDialog progressDialog;
    /**
     * Holds one TextHolder per product name and is rebuilt by each loadProducts call. It is a raw
     * list, so entries are cast back when read.
     */
    private ArrayList denoms;

    public FragmentBayarDialogPDAM() {

    }

    /**
     * method untuk generate 5 digit acak
     */
    public static String randomDigits() {
        // Builds five characters, each nextInt(10) + 48, which is an ASCII digit, so leading zeros
        // are kept; for example, draws 0,4,2,9,1 give "04291".
        Random rn = new Random();
        String s = new String("");
        for(int i = 0; i < 5; i++){
            char rc = (char) (rn.nextInt(10) + 48);
            s = s + rc;
        }
        return s;
    }

    /**
     * method static untuk generate tanggal saat ini dengan format yang diberikan
     */
    public static String formatDate(String format){
        // Formats the current time with the given pattern in the default locale. A malformed
        // pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
        java.util.Date d = new java.util.Date();
        java.text.SimpleDateFormat sm = new java.text.SimpleDateFormat(format);
        return sm.format(d);
    }



    /**
     * Static, so it takes the fragment as an argument. It looks the spinner up again from the
     * fragment's view, so a view must exist; any failure, such as a missing view, is only printed.
     */
    public static void loadProducts(FragmentBayarDialogPDAM step, String result) {

        try {
            step.operatorSpinner = (Spinner) step.getView().findViewById(R.id.spinner_operator);

            /*
             * List Produk Pdam
             */
            step.denoms = new ArrayList();
            // The list was reset just above, so a null result leaves it empty and the spinner
            // untouched.
            if (result != null){
                try {
                    JSONObject json_data = new JSONObject(result);
                    // Expects {"denoms":[{"id":..,"name":..},..]}. A missing key throws
                    // JSONException, which is printed and leaves the spinner as it was.
                    JSONArray jArr = json_data.getJSONArray("denoms");
                    for(int i = 0; i < jArr.length(); i++)
                    {
                        JSONObject c = (JSONObject)jArr.get(i);
                        c.getInt("id");
                        String n = c.getString("name");
                        TextHolder h = new TextHolder(n);
                        step.denoms.add(h);
                    }

                    /*
                     * load denom data to spinner
                     */
                    List<String> spinnerArray = new ArrayList<String>();
                    for( int i=0;i<step.denoms.size();i++){
                        spinnerArray.add(((TextHolder) step.denoms
                                .get(i)).text);
                    }

                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                            step.getActivity(), android.R.layout.simple_spinner_item, spinnerArray);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    step.operatorSpinner.setAdapter(spinnerArrayAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    //ini formatan rupiahya
    public static String formatRupiah(String fmt){
        // Inserts a dot before each group of three digits from the right, stepping view down by
        // three. For example, with "1234567", view 7 gives "1234.567", view 4 gives "1.234.567",
        // and view 1 stops, giving "Rp 1.234.567,-". Inputs of one to three characters skip the
        // loop, and empty input gives "Rp 0,-".
        String strFormat = "";
        String buff = "";
        if(fmt.length() == 0)
            strFormat = "Rp 0";
        else
        if(fmt.length() > 3){
            int view = 0;
            view = fmt.length();
            buff = fmt;
            do{
                if(view <= 0)
                    break;
                if(view > 3){
                    String a = buff.substring(0, view - 3);
                    String b = buff.substring(view - 3);
                    String c = a + ".";
                    buff = c + b;
                    strFormat = "Rp " + buff;
                }
                view -= 3;
            } while(true);
        } else{
            strFormat = "Rp " + fmt;
        }
        strFormat = strFormat + ",-";
        return strFormat;
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bayar_pdam_dialog, container, false);
        idpelField 			= (EditText) view.findViewById(R.id.edt_idpel_pdam);
        feeMemberText 		= (TextView) view.findViewById(R.id.txt_feemember);
        operatorSpinner 	= (Spinner) view.findViewById(R.id.spinner_operator);

        preferences         = getActivity().getSharedPreferences( "com.obtanor", Context.MODE_PRIVATE );
        operatorSpinner.setOnItemSelectedListener(new PdamProductSelectListener(this));

        // The request is built and the load started only when a network is connected. Otherwise a
        // toast is shown, the spinner stays empty, and the buttons are still wired.
        if (isNetworkAvailable()) {
            /*
             * build request data
             */
            try {
                // If building or encrypting throws, the error is only printed, requestData keeps
                // its earlier value, and the load task still starts. Missing preferences are sent
                // as "-".
                JSONObject json_request = new JSONObject();
                json_request.put("tipe", "getprodukpdam");
                json_request.put("sessionid", preferences.getString("SESSIONID", "-"));
                json_request.put("versionName",preferences.getString("versionName", "-"));
                json_request.put("versionCode", preferences.getString("versionCode", "-"));
                requestData = json_request.toString();
                // encrypt request data
                requestData = paymentHelper.encryptToHex(requestData);
            }catch(Exception e){
                e.printStackTrace();
            }

            // do data loading
            new PdamDataLoadTask(this, (byte) 0).execute();
        }else{
            Toast.makeText(getActivity(), "Maaf, Pastikan Koneksi Internet Anda On", Toast.LENGTH_SHORT).show();
        }



        /*
         * BUTTON PDAM =  ISSET
         */
        Button btn_InputPDAM		= (Button) view.findViewById(R.id.btnOk);
        btn_InputPDAM.setOnClickListener(new PdamInquiryClickListener(this));

        /*
         * BACK TO BAYAR - ISSET
         */
        Button btn_BatalPDAM		= (Button) view.findViewById(R.id.btnCancel);
        btn_BatalPDAM.setOnClickListener(new PdamBackToBuyClickListener(this));

        return view;
    }

    /**
     * Returns true only when there is an active network that reports being connected; a null
     * active network counts as offline.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getActivity().getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if ( networkInfo != null && networkInfo.isConnected() ) {
            return true;
        } else {
            return false;
        }
    }

}
