/*
 * Sends the entered coordinator, username and phone number to the server as an encrypted JSON POST
 * on a background thread, then uses the decrypted reply to decide whether registration can go on.
 * onPreExecute disables the continue button and shows a progress dialog the user cannot cancel.
 * fetchCoordinator runs the request and leaves the raw reply in RegistrasiActivity's static
 * responseData. onPostExecute re-enables the button and closes the dialog. It then decrypts the
 * reply fields into the activity's static state and, from the number status and coordinator group,
 * either picks the new user's group and opens the PIN dialog or shows a message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obtanor.RegistrasiActivity;

import org.json.JSONObject;

public final class CoordinatorCheckTask extends AsyncTask<Void, Void, Void> {

	private RegistrasiActivity activity;
	
	CoordinatorCheckTask(RegistrasiActivity activity) {
		super();

		this.activity = activity;
	}
	
	/**
	 * Always returns null. Any failure is only printed, so responseData stays "", which
	 * onPostExecute reads as no answer from the server.
	 */
	private Void fetchCoordinator() {
		// no response and no coordinator status until this request gives them
		RegistrasiActivity.responseData = "";
		// Without this reset, a status left from an earlier run could drive the status checks in
		// onPostExecute even though this request failed.
		RegistrasiActivity.setStatusNomer("");
		try {
			// gather the required identifying values
			JSONObject json = new JSONObject();
			json.put("koordinator", RegistrasiActivity.getKoordinator());
			json.put("username", RegistrasiActivity.getUsername());
			// The phone number goes under the key "vacc".
			json.put("vacc", RegistrasiActivity.getNoHp());

			String postData = json.toString();

			// encrypt the request data
			postData = activity.httpHelper.encryptToHex(postData);
			
			// url for checking the coordinator
			String url = "http://server.example/trx/koordinator.php";
			
			// If postGzip throws, this assignment never happens and responseData keeps the "" set
			// above.
			RegistrasiActivity.responseData = PpobHelper.postGzip(url, postData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	protected final Void doInBackground(Void... params) {
		return fetchCoordinator();
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);

		// The button comes back before the reply is examined, so the user can press it again after
		// any outcome.
		RegistrasiActivity.getBtnLanjut(activity).setEnabled(true);
		activity.progressDialog.dismiss();
		
		// an empty response means the server did not answer
		if (RegistrasiActivity.responseData.equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					"Tidak ada respon dari server",
					Toast.LENGTH_SHORT).show();
		} else {
			// parse the JSON response recieved from the HTTP request's payload
			// e.g. "idgroup", "username", etc
			try {
				// encrypted values, decrypt each of them here
				JSONObject jsonobj = new JSONObject(RegistrasiActivity.responseData);

				// Each field is decrypted separately. A missing key throws a JSONException that
				// skips the setters after it, so status_nomer can stay "" and neither status
				// branch below runs.
				RegistrasiActivity.setKoordinatorGroup(activity.httpHelper.decryptToString(jsonobj
						.getString("idgroup")));
				RegistrasiActivity.setUsername(activity .httpHelper.decryptToString(jsonobj
						.getString("username")));
				RegistrasiActivity.setIdPartner(activity.httpHelper.decryptToString(jsonobj
						.getString("idpartner")));
				RegistrasiActivity.setStatusNomer(activity.httpHelper.decryptToString(jsonobj
						.getString("status_nomer")));
			} catch (Exception e) {
				String inp = e.toString();
				Toast.makeText(activity.getApplicationContext(),
						"Tidak ada respon dari server",
						Toast.LENGTH_SHORT).show();
			}
		}

		// Only "NO_OK" and "NO_NOK" are acted on; any other status, including "", leads to no
		// further action here.
		if (RegistrasiActivity.getStatusNomer()
				.equals("NO_OK")) {
			// Coordinator group "3" gives the new user group "5", and "5" or "6" gives "4". For
			// example, an idgroup that decrypts to "6" fails the first test, matches the second
			// and sets group "4" before the PIN dialog opens.
			if (RegistrasiActivity.getKoordinatorGroup().equals(
					"3")) {
				RegistrasiActivity.setIdGroup("5");
				activity.showPinDialog();
			} else if (RegistrasiActivity.getKoordinatorGroup().equals(
					"5")
					|| RegistrasiActivity.getKoordinatorGroup().equals(
							"6")) {
				RegistrasiActivity.setIdGroup("4");
				activity.showPinDialog();
			} else {
				Toast.makeText(
						activity.getApplicationContext(),
						"Maaf, Koordinator / Dealer tidak Tefdaftar",
						Toast.LENGTH_LONG).show();
			}
		} else if (RegistrasiActivity.getStatusNomer()
				.equals("NO_NOK")) {
			Toast.makeText(activity.getApplicationContext(),
					"Maaf No Sudah Terdaftar",
					Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		// disable button and show progress dialog until we got the result
		RegistrasiActivity.getBtnLanjut(activity).setEnabled(false);
		
		// A fresh dialog is stored on the activity each run so onPostExecute can dismiss that same
		// instance.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Cek Tipe User...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
	
}
