/*
 * On click, shows an alert titled with the terms heading, whose body is the syarat string resource
 * rendered from HTML. Its single OK button uses a listener with an empty body, so the dialog's
 * default close on click is the only effect.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

import com.obtanor.R;
import com.obtanor.RegistrasiActivity;

public final class TermsDialogListener implements View.OnClickListener {

	private RegistrasiActivity activity;
	
	public TermsDialogListener(RegistrasiActivity activity) {
		super();

		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		AlertDialog termsDialog = new AlertDialog.Builder(activity).create();
		termsDialog.setTitle("Syarat dan Ketentuan");
		// Html.fromHtml turns the resource's markup into styled text for the message.
		termsDialog.setMessage(Html.fromHtml(activity.getString(R.string.syarat)));
			
		// "No-op"-clicked, the button only closes the dialog
		DialogInterface.OnClickListener noOpListener = new NoOpDialogClickListener();
			
		// A new dialog is built on every click, so each click shows its own instance.
		termsDialog.setButton("OK", noOpListener);
		termsDialog.show();
	}
	
}
