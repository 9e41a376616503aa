/*
 * Fetches the admin fee for the current product on a worker thread and shows it on the
 * FragmentPasca screen. postAdminFee builds a JSON body with sesid and produk and encrypts it to
 * hex through the fragment's util. It stores the result in the static FragmentPasca.requestData,
 * posts it gzip-encoded, and leaves the reply in the static responseData. onPostExecute decrypts
 * token, fee, idpartner and username into FragmentPasca statics, and the token then decides
 * between showing the fee, a no-response alert, or logout.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.obtanor.FragmentPasca;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdminFeeTask extends AsyncTask<Void, Void, Void> {
    private FragmentPasca fragment;

    public AdminFeeTask(FragmentPasca fragment) {
        this.fragment = fragment;
    }

    private Void postAdminFee() {
		try
		{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("sesid", FragmentPasca.getSessionId());
			jsonObj.put("produk", FragmentPasca.getPembayaran());
			String data = jsonObj.toString();
			data = this.fragment.util.encryptToHex(data);
			
			// Kept in the static rather than a local because the post after the try reads it from
			// there.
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
		// Runs on the worker thread; onPostExecute reads the same static, where an empty string
		// counts as no reply.
		FragmentPasca.responseData = this.fragment.util.postGzip("http://android.payapp.example/trx/dev_test/pasca_admin.php", FragmentPasca.requestData);
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
		
		// A new dialog is made on each run and kept in the static so onPostExecute can dismiss it;
		// it is not cancelable, so the user waits for the reply.
		FragmentPasca.progressDialog = new ProgressDialog(this.fragment.getActivity());
		FragmentPasca.progressDialog.setMessage("Cek biaya admin...");
		FragmentPasca.progressDialog.setCancelable(false);
		FragmentPasca.progressDialog.show();
    }

    	@Override
        protected final Void doInBackground(Void... params) {
        return this.postAdminFee();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);

		if(FragmentPasca.progressDialog.isShowing())
		{
			FragmentPasca.progressDialog.dismiss();
		}
		
		if(FragmentPasca.responseData.equals("")){
			this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
		}
		else {	
			try {
				
				JSONObject jsonObj = new JSONObject(FragmentPasca.responseData);
				FragmentPasca.token = this.fragment.util.decryptToString(jsonObj.getString("token"));
				// fee arrives as encrypted decimal text; if the decrypted text is not an integer,
				// Long.parseLong throws into the generic catch, which clears token.
				FragmentPasca.fee= Long.parseLong(this.fragment.util.decryptToString(jsonObj.getString("fee")));
				FragmentPasca.idPartner= this.fragment.util.decryptToString(jsonObj.getString("idpartner"));
				FragmentPasca.username= this.fragment.util.decryptToString(jsonObj.getString("username"));

			} catch (JSONException e) { 
				e.toString();
				// Clearing token sends a parse failure to the same no-response alert as a missing
				// reply.
				FragmentPasca.token = null;
			}
			catch (Exception ex) 
			{
				ex.printStackTrace();
				ex.toString();
				FragmentPasca.token = null;
			}
			// OPEN means the session is still valid; any other non-null token is taken as an
			// expired session and starts logout.
			if(FragmentPasca.token == null)
			{
				this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
			}
			else if(FragmentPasca.token.equals("OPEN"))
			{
				FragmentPasca.getBiayaAdmView().setText("Rp"+this.fragment.util.formatNumber(FragmentPasca.fee, ",###"));
			} 
			else {
				this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentPasca.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
			}
		}
    }
}
