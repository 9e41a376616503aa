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
			data = (String) this.fragment.util.encryptToHex(data);
			
			FragmentPasca.idPartner = data;
		}
		catch(JSONException e) 
		{
			e.toString();
		} 
		catch (Exception ex) 
		{
			ex.toString();
		}
		FragmentPasca.adminFee = this.fragment.util.postGzip("http://android.payapp.example/trx/dev_test/pasca_admin.php", FragmentPasca.idPartner);
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
		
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
		
		if(FragmentPasca.adminFee.equals("")){
			this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
		}
		else {	
			try {
				
				JSONObject jsonObj = new JSONObject(FragmentPasca.adminFee);
				FragmentPasca.bayarTotal = (String) this.fragment.util.decryptToString(jsonObj.getString("token"));
				FragmentPasca.totalAmount= Long.parseLong(this.fragment.util.decryptToString(jsonObj.getString("fee")));
				FragmentPasca.pendingPayment= (String) this.fragment.util.decryptToString(jsonObj.getString("idpartner"));
				FragmentPasca.username= (String) this.fragment.util.decryptToString(jsonObj.getString("username"));

			} catch (JSONException e) { 
				e.toString();
				FragmentPasca.bayarTotal = null;
			}
			catch (Exception ex) 
			{
				ex.printStackTrace();
				ex.toString();
				FragmentPasca.bayarTotal = null;
			}
			if(FragmentPasca.bayarTotal == null)
			{
				this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
			}
			else if(FragmentPasca.bayarTotal.equals("OPEN"))
			{
				FragmentPasca.getBiayaAdmView().setText("Rp"+this.fragment.util.formatNumber(FragmentPasca.totalAmount, ",###"));
			} 
			else {
				this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentPasca.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
			}
		}
    }
}
