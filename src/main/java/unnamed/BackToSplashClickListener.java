/*
 * Click handler that starts the Splash activity from the held activity and then finishes that
 * activity, so it does not stay on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obtanor.NotifikasiActivity;
import com.obtanor.Splash;

public final class BackToSplashClickListener implements android.view.View.OnClickListener {
	private NotifikasiActivity activity;
	
	public BackToSplashClickListener(NotifikasiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, Splash.class);
        activity.startActivity(intent);
        activity.finish();
	}
}
