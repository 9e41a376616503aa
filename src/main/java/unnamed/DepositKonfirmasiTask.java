/*
 * Submits a deposit for the amount held by FragmentIsiDepositKonfirmasi and acts on the encrypted
 * reply. Before the call, the Setuju button is disabled and a non-cancelable dialog is shown. On
 * the worker thread, a JSON body with sesid and nominal is hex-encrypted and posted gzip-encoded,
 * and the reply goes to the static responseData. onPostExecute decrypts token, username, data,
 * nilai and pesan into statics. With token OPEN and data OK, it records a row in the local
 * tb_deposit table and switches to FragmentIsiDepositTiket carrying pesan; any other data value
 * shows the limit taken from nilai.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obtanor.FragmentIsiDepositKonfirmasi;
import com.obtanor.FragmentIsiDepositTiket;
import com.obtanor.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class DepositKonfirmasiTask extends AsyncTask<Void, Void, Void> {
    private FragmentIsiDepositKonfirmasi fragment;

    DepositKonfirmasiTask(FragmentIsiDepositKonfirmasi fragment) {
        this.fragment = fragment;
    }
    
    private Void postDeposit() {
		// The post sits inside the try, so a failure while building or encrypting skips the
		// request and leaves responseData as an earlier run left it.
		try {
			JSONObject jsObj = new JSONObject();
			jsObj.put("sesid", FragmentIsiDepositKonfirmasi.getSessionId());
			jsObj.put("nominal", FragmentIsiDepositKonfirmasi.getNominal());
			String data = jsObj.toString();
			data = this.fragment.util.encryptToHex(data);
			String param = data;
			FragmentIsiDepositKonfirmasi.responseData = this.fragment.util.postGzip("http://android.payapp.example/trx/dev_test/deposit.php", param);
		} catch (JSONException e) {
			e.toString();
		}
		catch (Exception ex){
			ex.toString();
		}
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
			// Disabling the button keeps a second tap from starting another deposit while this one
			// runs; the end of onPostExecute enables it again.
			FragmentIsiDepositKonfirmasi.getBtnSetuju().setEnabled(false);
			
			FragmentIsiDepositKonfirmasi.progressDialog = new ProgressDialog(fragment.getActivity());
			FragmentIsiDepositKonfirmasi.progressDialog.setMessage("Memproses Deposit...");
			FragmentIsiDepositKonfirmasi.progressDialog.setCancelable(false);
			FragmentIsiDepositKonfirmasi.progressDialog.show();
    }

    	@Override
        protected final Void doInBackground(Void... params) {
        return this.postDeposit();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);

		if(FragmentIsiDepositKonfirmasi.progressDialog.isShowing())
		{
			FragmentIsiDepositKonfirmasi.progressDialog.dismiss();
		}
		 
		// An empty reply skips parsing and goes straight to the no-response alert.
		if(FragmentIsiDepositKonfirmasi.responseData.equals("")){
			this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
		}
		else {
			try {
				JSONObject jsObj = new JSONObject(FragmentIsiDepositKonfirmasi.responseData);
				FragmentIsiDepositKonfirmasi.token= this.fragment.util.decryptToString(jsObj.getString("token"));
				FragmentIsiDepositKonfirmasi.username= this.fragment.util.decryptToString(jsObj.getString("username"));
				FragmentIsiDepositKonfirmasi.depositResult = this.fragment.util.decryptToString(jsObj.getString("data"));
				// nilai is parsed as a long; non-numeric text throws into the catch, which nulls
				// token and so gives the no-response alert even though earlier fields were
				// decoded.
				FragmentIsiDepositKonfirmasi.saldoLimit = Long.parseLong(this.fragment.util.decryptToString(jsObj.getString("nilai")));
				FragmentIsiDepositKonfirmasi.message = this.fragment.util.decryptToString(jsObj.getString("pesan"));
			} 
			catch (Exception e) { 
				e.toString();
				FragmentIsiDepositKonfirmasi.token = null;
			}
			
			if(FragmentIsiDepositKonfirmasi.token == null){
				this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
			}
			else if(FragmentIsiDepositKonfirmasi.token.equals("OPEN"))
			{
				// data decides the outcome: OK means the deposit was accepted, and any other value
				// is reported as a refusal citing saldoLimit.
				if(FragmentIsiDepositKonfirmasi.depositResult.equals("OK")){
					String pesan = FragmentIsiDepositKonfirmasi.message;
					try{
						//Save Data to Local DB
						DepositRecord depositRec = new DepositRecord(FragmentIsiDepositKonfirmasi.username,pesan,this.fragment.util.formatDate("yyyy-MM-dd HH:mm"));
						// The row holds username, pesan and a minute-precision "yyyy-MM-dd HH:mm"
						// timestamp; the database is opened for this single insert and closed
						// straight after.
						SQLiteDatabase db = FragmentIsiDepositKonfirmasi.dbHelper.getWritableDatabase();
						
						ContentValues values = new ContentValues();
    					values.put("username", depositRec.username);
    					values.put("pesan", depositRec.pesan);
    					values.put("waktu", depositRec.depositTime);
    					db.insert("tb_deposit", null, values);
	
						db.close();
					}
					catch(Exception e){
						e.toString();
					}
					// Navigation has its own try, so a failure in the local insert above still
					// shows the ticket screen.
					try{
						Bundle args = new Bundle();
						args.putString("PESAN", pesan);
						Fragment newFragment = new FragmentIsiDepositTiket();
						newFragment.setArguments(args);
						FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
						// replace drops this confirmation screen from content_frame, and with no
						// addToBackStack call, back does not return to it.
						transaction.replace(R.id.content_frame, newFragment);
						transaction.commit();
					}
					catch(Exception e){
						e.toString();
					}
				}
				else{
					this.fragment.util.showAlert(this.fragment.getActivity(), "Maaf, Total Saldo Anda tidak boleh lebih dari Rp"+this.fragment.util.formatNumber(FragmentIsiDepositKonfirmasi.saldoLimit, ",###"));
				}
			}
			else {
				this.fragment.util.startLogout(this.fragment.getActivity(), this.fragment.getActivity(), FragmentIsiDepositKonfirmasi.getPrefs(), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
			}
        }
		// Runs after both branches of the empty-reply check, so the button is usable again once a
		// reply is handled.
		FragmentIsiDepositKonfirmasi.getBtnSetuju().setEnabled(true);
    }
}
