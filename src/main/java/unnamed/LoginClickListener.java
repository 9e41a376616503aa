/*
 * Handles the login button: it reads the username and password fields, checks for an active
 * connection and non-blank input, then builds a JSON login request from the input plus values
 * cached in the activity's SharedPreferences. The request is encrypted to hex and left in the
 * static LoginActivity.requestData field, where the LoginTask started here picks it up. Each
 * failure path shows a toast instead of starting the task.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obtanor.LoginActivity;

import org.json.JSONObject;

public final class LoginClickListener implements android.view.View.OnClickListener {
	private LoginActivity activity;
	
	public LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		try {
			String pendingUsername = activity.usernameInput.getText().toString();
			String passwordStr = activity.passwordInput.getText().toString();

	        Log.i("AppDebug", "Username :" + pendingUsername);

			// Connectivity is checked before the input, so with no active network the
			// no-connection toast appears even for empty fields.
			ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

			if (networkInfo != null && networkInfo.isConnected()) {

				// Trimming means input made only of spaces counts as empty; the values themselves
				// are sent untrimmed.
				if (pendingUsername.trim().equals("") || passwordStr.trim().equals("")) {
					Toast.makeText(activity.getBaseContext(), "Maaf, Username & Password harus diisi", Toast.LENGTH_SHORT).show();
				} else {

					JSONObject jsonObject = new JSONObject();
					jsonObject.put("tipe", "login");
					jsonObject.put("uname",pendingUsername);
					jsonObject.put("passwd", passwordStr);
					// Missing preference entries fall back to the given defaults, so the request
					// always carries every key.
					jsonObject.put("versionName", activity.prefs.getString("versionName", ""));
					jsonObject.put("versionCode", activity.prefs.getString("versionCode", ""));
					jsonObject.put("lat", activity.prefs.getString("lat", "-"));
					jsonObject.put("lng", activity.prefs.getString("lng", "-"));
					jsonObject.put("acc", activity.prefs.getString("acc", "-"));
					jsonObject.put("msisdn",activity.prefs.getString("msisdn","-"));
					jsonObject.put("email", activity.prefs.getString("email","-"));
					jsonObject.put("hasacc", activity.prefs.getBoolean("hasacc", false));
					jsonObject.put("loctime", activity.prefs.getString("loctime","-"));
					jsonObject.put("versionCode", activity.prefs.getString("versionCode","-"));
					jsonObject.put("versionName", activity.prefs.getString("versionName","-"));
					jsonObject.put("imei", activity.prefs.getString("imei","-"));
					jsonObject.put("sim", activity.prefs.getString("sim","-"));
					jsonObject.put("alamat", activity.prefs.getString("alamat","-"));
					jsonObject.put("operatorname", activity.prefs.getString("operatorname","-"));
					jsonObject.put("REGID",activity.prefs.getString("REGID",""));
					// requestData must hold the encrypted text before the task starts, because
					// LoginTask's background step reads this static field rather than taking a
					// parameter.
					LoginActivity.requestData = jsonObject.toString();
					LoginActivity.requestData = activity.util.encryptToHex(LoginActivity.requestData);

					new LoginTask(activity).execute();

				}
			} else {
				Toast.makeText(activity.getBaseContext(), "Maaf, Pastikan Koneksi Internet Anda UP", Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
