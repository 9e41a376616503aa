/*
 * Stands in for Play Services' availability check. Play Services is not part of this build, so every context
 * reports it missing, and the error dialog says so.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

final class PlayServicesUtil {
    static final int SERVICE_MISSING = 1;

    static int getAvailabilityStatus(Context context) {
        return SERVICE_MISSING;
    }

    static AlertDialog showErrorDialog(int status, Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Google Play services is not available (status " + status + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
