/*
 * Confirms the session is still valid before the bill inquiry on FragmentPasca, after a tap
 * handled by PascaCheckClickListener. It disables the Lanjut button, shows a blocking dialog, and
 * posts the hex-encrypted sesid gzip-encoded through the static requestData. The reply goes to
 * responseData, the same statics AdminFeeTask uses. onPostExecute decrypts the token: OPEN starts
 * TagihanInquiryTask, a missing or undecodable token gives the no-response alert, and any other
 * value starts logout.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentPasca;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionCheckTask extends AsyncTask<Void, Void, Void> {
	private FragmentPasca fragment;

	SessionCheckTask(FragmentPasca fragment) {
		this.fragment = fragment;
	}

	private Void postSessionCheck() {
		try
		{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("sesid", FragmentPasca.getSessionId());
			String data = jsonObj.toString();
			data = this.fragment.util.encryptToHex(data);
			
			FragmentPasca.requestData = data;
		}
		catch(JSONException e) 
		{
			e.toString();
		} 
		catch (Exception ex) 
		{
			ex.toString();
		}
		// The post reads requestData from the static after the try, not from a local set inside
		// it.
		FragmentPasca.responseData = this.fragment.util.postGzip("http://android.payapp.example/trx/dev_test/pasca_session.php", FragmentPasca.requestData);
		return null;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		FragmentPasca.getBtnLanjut().setEnabled(false);
		
		FragmentPasca.progressDialog = new ProgressDialog(this.fragment.getActivity());
		FragmentPasca.progressDialog.setMessage("Cek Session...");
		FragmentPasca.progressDialog.setCancelable(false);
		FragmentPasca.progressDialog.show();
	}

	@Override
	protected final Void doInBackground(Void... voids) {
		return this.postSessionCheck();
	}

	@Override
	protected final void onPostExecute(Void voids) {
		super.onPostExecute(voids);

		if(FragmentPasca.progressDialog.isShowing())
		{
			FragmentPasca.progressDialog.dismiss();
		}
		
		// The button is enabled again before the reply is examined, so it is usable whichever
		// branch follows.
		FragmentPasca.getBtnLanjut().setEnabled(true);
		
		if(FragmentPasca.responseData.equals("")){
			this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
		}
		else {
			try {
				
				JSONObject jsonObj = new JSONObject(FragmentPasca.responseData);
				FragmentPasca.token = this.fragment.util.decryptToString(jsonObj.getString("token"));
				
			} catch (JSONException e) { 
				e.toString();
				FragmentPasca.token = null;
			}
			catch (Exception ex) 
			{
				ex.toString();
				FragmentPasca.token = null;
			}
			if(FragmentPasca.token == null)
			{
				this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
			}
			else if(FragmentPasca.token.equals("OPEN"))
			{
				// Network availability is checked again here, just before the second request;
				// without a network, the inquiry is not started.
				if(this.fragment.util.isNetworkAvailable(this.fragment.getActivity())){
					new TagihanInquiryTask(this.fragment).execute(new Void[0]);
				} 
				else {
					this.fragment.util.showAlert(this.fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
				}
			} 
			else {
				this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentPasca.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
			}
		}
	}
}
