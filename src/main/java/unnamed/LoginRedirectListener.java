/*
 * On click, opens the login screen and finishes the registration activity, so it is removed from
 * the back stack and pressing back from login does not return to the form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obtanor.LoginActivity;
import com.obtanor.RegistrasiActivity;

public final class LoginRedirectListener implements View.OnClickListener {

	private RegistrasiActivity activity;
	
	public LoginRedirectListener(RegistrasiActivity activity) {
		super();

		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Intent login = new Intent(activity, LoginActivity.class);
		activity.startActivity(login);
	    
	    activity.finish();
	}
	
}
