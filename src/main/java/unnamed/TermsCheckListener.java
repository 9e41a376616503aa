/*
 * Keeps RegistrasiActivity.persetujuan in step with the terms checkbox, "yes" when ticked and "no"
 * otherwise; the submit validation reads it.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.obtanor.RegistrasiActivity;

public final class TermsCheckListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		// Assumes the listener is attached only to a CheckBox; the cast needs it.
		if (((CheckBox) v).isChecked()) {
			RegistrasiActivity.persetujuan = "yes";			
		}
		else {
			RegistrasiActivity.persetujuan = "no";
		}
	}
	
}
