/*
 * Opens a DatePickerFragment when clicked, giving it the activity's uiHandler so the fragment has
 * a handler on the activity to report through.
 */
package unnamed;

import android.view.View;

import com.obtanor.DatePickerFragment;
import com.obtanor.RegistrasiActivity;

public final class DatePickerListener implements View.OnClickListener {

	private RegistrasiActivity activity;
	
	public DatePickerListener(RegistrasiActivity activity) {
		super();

		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// opens the pop-up to pick a date for the birthdate
		DatePickerFragment datePickerFrag = new DatePickerFragment(activity.uiHandler);
		// The tag "datePicker" names this fragment within the activity's fragmentManager.
		datePickerFrag.show(activity.fragmentManager, "datePicker");
	}
	
}
