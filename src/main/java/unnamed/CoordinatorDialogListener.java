/*
 * Takes the text of the dialog's coordinator PIN field as the coordinator PIN in
 * RegistrasiActivity's static state when a dialog button is clicked, then starts a
 * RegistrationTask that sends it as "pinkoor".
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.obtanor.RegistrasiActivity;

public final class CoordinatorDialogListener implements DialogInterface.OnClickListener {

	private RegistrasiActivity activity;
	
	private EditText coordinatorInput;
	
	public CoordinatorDialogListener(RegistrasiActivity activity, EditText coordinatorInput) {
		super();

		this.activity = activity;
		this.coordinatorInput = coordinatorInput;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RegistrasiActivity.setPinKoordinator(coordinatorInput.getText().toString());
		new RegistrationTask(activity).execute();
	}
	
}
