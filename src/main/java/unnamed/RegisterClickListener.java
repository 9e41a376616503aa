/*
 * Click handler that opens RegistrasiActivity from the login screen and finishes the login
 * activity, so back navigation does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obtanor.LoginActivity;
import com.obtanor.RegistrasiActivity;

public final class RegisterClickListener implements android.view.View.OnClickListener {
	private LoginActivity activity;
	
	public RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, RegistrasiActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}
}
