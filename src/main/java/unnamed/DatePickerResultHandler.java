/*
 * Receives the date chosen in a DatePickerFragment as a Message whose bundle holds set_day,
 * set_month and set_year, and writes it into FragmentCekRekening. The static dateToSet, set by the
 * start and end click listeners just before the picker opens, decides whether the date becomes
 * startDate or endDate. Any other value only stores the raw day, month and year on the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obtanor.FragmentCekRekening;

public final class DatePickerResultHandler extends Handler {

    private FragmentCekRekening rekeningFragment;

    public DatePickerResultHandler(FragmentCekRekening rekening) {
        super();
        rekeningFragment = rekening;
    }

    @Override
    public final void handleMessage(Message message) {
        Bundle bundle = message.getData();
        rekeningFragment.day = bundle.getInt("set_day");
        rekeningFragment.month = bundle.getInt("set_month");
        rekeningFragment.year = bundle.getInt("set_year");

        if (FragmentCekRekening.dateToSet.equals("start")) {
            FragmentCekRekening.yearPicked = rekeningFragment.year;
            // One is added to the incoming month, so a value of 0 is stored as 1. The stored value
            // is the month number written into the date string.
            FragmentCekRekening.monthPicked = rekeningFragment.month + 1;
            FragmentCekRekening.dayPicked = rekeningFragment.day;
            String yearPickedString = Integer.toString(FragmentCekRekening.yearPicked);
            String monthPickedString = Integer.toString(FragmentCekRekening.monthPicked);
            // Single-digit parts are left-padded with a zero so the string keeps a fixed
            // year-month-day width. For example, a month value of 2 becomes 3 and then "03", and a
            // day of 5 becomes "05".
            if (monthPickedString.length() == 1) monthPickedString = "0" + monthPickedString;
            String dayPickedString = Integer.toString(FragmentCekRekening.dayPicked);
            if (dayPickedString.length() == 1) dayPickedString = "0" + dayPickedString;

            FragmentCekRekening.startDate = (yearPickedString + "-" + monthPickedString + "-" + dayPickedString);
            FragmentCekRekening.getStartDateView().setText(FragmentCekRekening.startDate);
            // The date text view is filled but hidden, and the chosen date is shown as the start
            // button's label instead.
            FragmentCekRekening.getStartDateView().setVisibility(View.INVISIBLE);
            FragmentCekRekening.getStartButton().setText(FragmentCekRekening.startDate);
        } else if (FragmentCekRekening.dateToSet.equals("end")) {
            // The end date goes into the fragment's instance fields currentYear, currentMonth and
            // currentDay, while the start date used static fields.
            rekeningFragment.currentYear = rekeningFragment.year;
            rekeningFragment.currentMonth = rekeningFragment.month + 1;
            rekeningFragment.currentDay = rekeningFragment.day;
            String currentYearString = Integer.toString(rekeningFragment.currentYear);
            String currentMonthString = Integer.toString(rekeningFragment.currentMonth);
            if (currentMonthString.length() == 1) currentMonthString = "0" + currentMonthString;
            String currentDayString = Integer.toString(rekeningFragment.currentDay);
            if (currentDayString.length() == 1) currentDayString = "0" + currentDayString;

            FragmentCekRekening.endDate = (currentYearString + "-" + currentMonthString + "-" + currentDayString);
            FragmentCekRekening.getEndDateView().setText(FragmentCekRekening.endDate);
            FragmentCekRekening.getEndDateView().setVisibility(View.INVISIBLE);
            FragmentCekRekening.getEndButton().setText(FragmentCekRekening.endDate);
        }
    }
}
