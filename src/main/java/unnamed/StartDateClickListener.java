/*
 * Sets the static dateToSet to start, so a handler that reads it, like DatePickerResultHandler,
 * stores the next picked date as the start date. It then shows a DatePickerFragment wired to the
 * fragment's handler.
 */
package unnamed;

import android.view.View;

import com.obtanor.DatePickerFragment;
import com.obtanor.FragmentCekRekening;

public final class StartDateClickListener implements View.OnClickListener {

    private FragmentCekRekening rekeningFragment;

    public StartDateClickListener(FragmentCekRekening rekening) {
        rekeningFragment = rekening;
    }

    @Override
    public final void onClick(View view) {
        FragmentCekRekening.dateToSet = "start";
        new DatePickerFragment(rekeningFragment.handler).show(rekeningFragment.getFragmentManager(), "datePicker");
    }
}
