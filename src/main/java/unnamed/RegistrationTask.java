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
		if (sex.equalsIgnoreCase("laki-laki")) {
			jk = "L";
		} else {
			jk = "P";
		}

		RegistrasiActivity.setRegId(jk);

		// prepare the data needed for HTTP request posting
		JSONObject json = new JSONObject();
		try {
			json.put("koordinator", RegistrasiActivity.getToken());
			json.put("namapartner", RegistrasiActivity.getNamaLengkap());
			json.put("virtualacc", RegistrasiActivity.getNoHp());
			json.put("msisdn", RegistrasiActivity.getNoHp());
			json.put("tempatlahir", RegistrasiActivity.getKoordinator());
			json.put("tanggallahir", RegistrasiActivity.tanggalSekarang);
			json.put("alamat", RegistrasiActivity.getTempatLahir());
			json.put("noidentitas", RegistrasiActivity.getAlamat());
			json.put("warganegara", RegistrasiActivity.getNoKtp());
			json.put("jenis_kelamin", RegistrasiActivity.getRegId());
			json.put("username", RegistrasiActivity.getSessionId());
			json.put("password", RegistrasiActivity.getKewarganegaraan());
			json.put("pin", RegistrasiActivity.getJenisKelamin());
			json.put("password_", RegistrasiActivity.getKodeWarga());
			json.put("pin_", RegistrasiActivity.getTipeAkun());
			json.put("idgroup", RegistrasiActivity.getPin());
			json.put("idparent", RegistrasiActivity.getKodeAktivasi());
			json.put("idpartner", RegistrasiActivity.getEmail());
			json.put("pinkoor", RegistrasiActivity.getStatusDaftar());

			String postData = json.toString();

			// encrypt the data
			postData = activity.httpHelper.encryptToHex(postData);

			// url for sending registration data
			String url = "http://server.example/trx/registrasi.php";
			
			RegistrasiActivity.kodePos = PpobHelper.postGzip(url, postData);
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

		activity.progressDialog.dismiss();
		RegistrasiActivity.getBtnLanjut(activity).setEnabled(true);
		// an empty response means the registration failed
		if (RegistrasiActivity.kodePos.equals("")) {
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
