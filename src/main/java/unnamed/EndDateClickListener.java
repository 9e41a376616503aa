/*
 * Marks the next picked date as the end date by setting the static dateToSet to end, then opens a
 * DatePickerFragment that reports back through the fragment's handler.
 */
package unnamed;

import android.view.View;

import com.obtanor.DatePickerFragment;
import com.obtanor.FragmentCekRekening;

public final class EndDateClickListener implements View.OnClickListener {

    private FragmentCekRekening rekeningFragment;

    public EndDateClickListener(FragmentCekRekening rekening) {
        rekeningFragment = rekening;
    }

    @Override
    public final void onClick(View view) {
        FragmentCekRekening.dateToSet = "end";
        new DatePickerFragment(rekeningFragment.handler).show(rekeningFragment.getFragmentManager(), "datePicker");
    }
}
