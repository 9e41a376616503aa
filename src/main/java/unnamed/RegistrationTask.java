/*
 * Sends the full registration record to the server and moves to the login screen on any non-empty
 * reply. onPreExecute disables the continue button and shows a progress dialog. submitRegistration
 * maps the checked gender radio button to a one-letter code, builds a JSON object from
 * RegistrasiActivity's static fields, encrypts it to hex and posts it, leaving the reply in
 * RegistrasiActivity.responseData. onPostExecute closes the dialog and re-enables the button. It
 * then either shows a failure alert or starts LoginActivity and finishes the registration
 * activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RadioButton;

import com.obtanor.LoginActivity;
import com.obtanor.RegistrasiActivity;

import org.json.JSONObject;

public final class RegistrationTask extends AsyncTask<Void, Void, Void> {

	private RegistrasiActivity activity;
	
	RegistrationTask(RegistrasiActivity activity) {
		super();

		this.activity = activity;
	}
	
	private Void submitRegistration() {
		int selectedId = RegistrasiActivity.getRadioSexGroup().getCheckedRadioButtonId();
		activity.radioSex = (RadioButton) activity.findViewById(selectedId);
		String sex = activity.radioSex.getText().toString();

		String jk;
		// Any label other than "laki-laki", with case ignored, is coded as "P".
		if (sex.equalsIgnoreCase("laki-laki")) {
			jk = "L";
		} else {
			jk = "P";
		}

		RegistrasiActivity.setJenisKelamin(jk);

		// prepare the data needed for HTTP request posting
		JSONObject json = new JSONObject();
		try {
			json.put("koordinator", RegistrasiActivity.getKoordinator());
			json.put("namapartner", RegistrasiActivity.getNamaLengkap());
			// The same phone number is sent under both "virtualacc" and "msisdn".
			json.put("virtualacc", RegistrasiActivity.getNoHp());
			json.put("msisdn", RegistrasiActivity.getNoHp());
			json.put("tempatlahir", RegistrasiActivity.getTempatLahir());
			json.put("tanggallahir", RegistrasiActivity.tanggalSekarang);
			json.put("alamat", RegistrasiActivity.getAlamat());
			json.put("noidentitas", RegistrasiActivity.getNoKtp());
			json.put("warganegara", RegistrasiActivity.getWargaNegara());
			json.put("jenis_kelamin", RegistrasiActivity.getJenisKelamin());
			json.put("username", RegistrasiActivity.getUsername());
			json.put("password", RegistrasiActivity.getPasswordHash());
			json.put("pin", RegistrasiActivity.getPinHash());
			// "password_" and "pin_" carry the unhashed values next to the hashed "password" and
			// "pin".
			json.put("password_", RegistrasiActivity.getPassword());
			json.put("pin_", RegistrasiActivity.getPinNumber());
			// These four are "NULL" when no coordinator was given. Otherwise idgroup and idparent
			// come from CoordinatorCheckTask and pinkoor from CoordinatorDialogListener.
			json.put("idgroup", RegistrasiActivity.getIdGroup());
			json.put("idparent", RegistrasiActivity.getKoordinatorGroup());
			json.put("idpartner", RegistrasiActivity.getIdPartner());
			json.put("pinkoor", RegistrasiActivity.getPinKoordinator());

			String postData = json.toString();

			// encrypt the data
			postData = activity.httpHelper.encryptToHex(postData);

			// url for sending registration data
			String url = "http://server.example/trx/registrasi.php";
			
			RegistrasiActivity.responseData = PpobHelper.postGzip(url, postData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	protected final Void doInBackground(Void... params) {
		return submitRegistration();
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);

		// Dismisses the dialog created in onPreExecute of this same task.
		activity.progressDialog.dismiss();
		RegistrasiActivity.getBtnLanjut(activity).setEnabled(true);
		// an empty response means the registration failed
		if (RegistrasiActivity.responseData.equals("")) {
			PpobHelper.showAlert(activity,
					"Maaf, Pendaftaran Gagal");
		} else {
			Intent login = new Intent(activity, LoginActivity.class);
			activity.startActivity(login);
		    
		    activity.finish();
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		// disable button and show progress dialog until we got the result
		RegistrasiActivity.getBtnLanjut(activity).setEnabled(false);
		
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Proses...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
	
}
