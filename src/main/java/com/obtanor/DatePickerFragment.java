package com.obtanor;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

@SuppressLint("ValidFragment")
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private Handler handler;

    /**
     * A non-default constructor is why ValidFragment is suppressed; the handler is not kept when
     * the fragment is recreated by the system, so onDateSet then takes it from the opening screen.
     */
    public DatePickerFragment(Handler handler) {
        super();
        this.handler = handler;
    }

    /** Used by the system when it recreates the dialog, e.g. after a rotation. */
    public DatePickerFragment() {
        super();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Calendar month is 0-based here, matching the value from the picker.
        c.set(year, month, day);

        Bundle bnd = new Bundle();
        bnd.putInt("set_day", day);
        bnd.putInt("set_month", month);
        bnd.putInt("set_year", year);

        // The month is shifted to 1-based and both parts are zero-padded, e.g. year 2020, month 2,
        // day 5 gives "2020-03-05".
        String sm = Integer.toString(month + 1);
        if (sm.length() == 1) {
            sm = "0" + sm;
        }
        String sd = Integer.toString(day);
        if (sd.length() == 1) {
            sd = "0" + sd;
        }
        bnd.putString("set_date", Integer.toString(year) + "-" + sm + "-" + sd);

        //handler; after a recreation, the one of the registration form or of Cek Rekening
        if (handler == null) {
            handler = getActivity() instanceof RegistrasiActivity ? ((RegistrasiActivity) getActivity()).uiHandler
                    : ((FragmentCekRekening) getFragmentManager().findFragmentById(R.id.content_frame)).handler;
        }
        Message msg = new Message();
        msg.setData(bnd);
        handler.sendMessage(msg);
    }
}
