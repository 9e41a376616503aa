// Stands in for Play Services' instance-id (push registration) client, which no registry serves: it hands out a
// registration token of its own making, kept per installation in the app's private preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceIdHelper {
	private SharedPreferences prefs;

	private InstanceIdHelper(Context context) {
		prefs = context.getSharedPreferences("instanceid", Context.MODE_PRIVATE);
	}

	public static void register(Context context) {
		getInstance(context);
	}

	public static InstanceIdHelper getInstance(Context context) {
		return new InstanceIdHelper(context.getApplicationContext());
	}

	public String getToken(String senderId) throws IOException {
		if (senderId == null || senderId.length() == 0) {
			throw new IOException("INVALID_SENDER");
		}
		String installationId = prefs.getString("installationId", "");
		if (installationId.length() == 0) {
			installationId = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("installationId", installationId).commit();
		}
		return senderId + ":" + installationId;
	}
}
