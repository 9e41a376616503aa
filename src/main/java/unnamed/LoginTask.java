/*
 * Runs the login request built by LoginClickListener. onPreExecute shows a blocking progress
 * dialog, doInBackground posts the encrypted static requestData and stores the reply in the static
 * responseData, and onPostExecute decrypts and parses that reply. An ACK of OK saves the returned
 * session id and opens MainActivity; any other ACK clears the saved session id and shows the
 * server's message. Empty or unparsable replies show a generic login failure.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.obtanor.LoginActivity;
import com.obtanor.MainActivity;

import org.json.JSONObject;

public final class LoginTask extends AsyncTask<Void, Void, Void> {
	private LoginActivity activity;
	
	LoginTask(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Void doInBackground(Void... params) {
		// Runs off the main thread; the result is passed through a static field rather than the
		// return value, which is always null.
		LoginActivity.responseData = PpobHelper.postGzip(LoginActivity.registerUrl, LoginActivity.requestData);
		return null;
	}

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (activity.progressDialog.isShowing()) {
        	activity.progressDialog.dismiss();
        }

        try {
            Log.i("AppDebug", "Hasil :" + LoginActivity.responseData);

            // A blank reply, including one of only whitespace, counts as a failed login; a null
            // reply throws at toString and reaches the catch below.
            if (!LoginActivity.responseData.toString().trim().equals("")) {

                String reply = activity.util.decryptToString(LoginActivity.responseData);

                JSONObject o = new JSONObject(reply);

                String ack = o.getString("ACK");
                String pesan = o.getString("PESAN");

                SharedPreferences.Editor editor = activity.prefs.edit();

                // The check ignores surrounding spaces and case, so " ok " is accepted as OK.
                if (ack.trim().toUpperCase().equals("OK")) {
                    editor.putString("SESSIONID", o.getString("SESSIONID"));
                    Toast.makeText(activity.getBaseContext(), pesan, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.messageView.setText(pesan);
                    Log.i("AppDebug", "Pesan :" + pesan);
                    editor.putString("SESSIONID", "");
                    Toast.makeText(activity.getBaseContext(), pesan, Toast.LENGTH_SHORT).show();

                }

                // One apply call saves the editor change for both branches.
                editor.apply();
            } else {
            	activity.messageView.setText("Maaf, Login Gagal");
                Toast.makeText(activity.getBaseContext(), "Maaf, Login Gagal", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.messageView.setText("Maaf, Login Gagal");
            Toast.makeText(activity.getBaseContext(), "Maaf, Login Gagal", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Created here on the main thread before the request starts; it is not cancelable, so the
        // user waits until onPostExecute dismisses it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Pengecekan Data...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
