/*
 * Sends the payment for the bill on FragmentPascaTagihan and, on success, opens
 * FragmentPascaOutput with the receipt. doInBackground calls util.processTransactionWithId with
 * the action "payment", the stored trxId and the product, partner, user and customer ids, and puts
 * the reply in the static responseData. onPostExecute parses it as plain JSON with no decryption
 * and checks status before ACK. For ACK OK or PENDING, it copies trxid, pesan, pesansms and
 * refnumber into statics and shows the output screen, but it starts SmsSendTask only for OK.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obtanor.FragmentPascaOutput;
import com.obtanor.FragmentPascaTagihan;
import com.obtanor.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentTask extends AsyncTask<Void, Void, Void> {
    private FragmentPascaTagihan fragment;

    PaymentTask(FragmentPascaTagihan fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Void doInBackground(Void... voids) {
		// trxId is read from the static here; an OK or PENDING reply overwrites it with the
		// payment's trxid.
		FragmentPascaTagihan.responseData = fragment.util.processTransactionWithId("payment", FragmentPascaTagihan.trxId, FragmentPascaTagihan.getPembayaran(), FragmentPascaTagihan.getIdPartner(), FragmentPascaTagihan.getUsername(), FragmentPascaTagihan.getIdPelanggan());
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
		
		FragmentPascaTagihan.progressDialog = new ProgressDialog(fragment.getActivity());
		FragmentPascaTagihan.progressDialog.setMessage("Proses Pembayaran...");
		FragmentPascaTagihan.progressDialog.setCancelable(false);
		FragmentPascaTagihan.progressDialog.show();
    }

    @Override
    protected final void onPostExecute(Void voids) {
        super.onPostExecute(voids);

		if(FragmentPascaTagihan.progressDialog.isShowing())
        {
            FragmentPascaTagihan.progressDialog.dismiss();
        }
		
		try {
			// A reply that is not valid JSON throws JSONException here and ends in the no-response
			// alert.
			JSONObject jsonObj = new JSONObject(FragmentPascaTagihan.responseData);
			// getString throws JSONException for an absent key, so a reply missing status, or
			// missing ACK when status is not NOK, also lands in the catch.
			if(jsonObj.getString("status").equals("NOK"))
			{
				this.fragment.util.showAlert(this.fragment.getActivity(), jsonObj.getString("pesan"));
			}
			else if(jsonObj.getString("ACK").equals("NOK"))
			{
				this.fragment.util.showAlert(this.fragment.getActivity(), jsonObj.getString("pesan"));
			}
			else if(jsonObj.getString("ACK").equals("OK") || jsonObj.getString("ACK").equals("PENDING"))
			{
				FragmentPascaTagihan.trxId = jsonObj.getString("trxid");
				FragmentPascaTagihan.message = jsonObj.getString("pesan");
				FragmentPascaTagihan.smsMessage = jsonObj.getString("pesansms");
				FragmentPascaTagihan.refNumber = jsonObj.getString("refnumber");
				// SmsSendTask runs asynchronously on this fragment, so it is started before the
				// fragment is replaced below.
				if(jsonObj.getString("ACK").equals("OK")){
					new SmsSendTask(this.fragment).execute(new Void[0]);
				}
				
				Fragment newFragment;
				String id = jsonObj.getString("id");
				String nama = jsonObj.getString("nama");
				String daya = jsonObj.getString("daya");
				String blth = jsonObj.getString("blth");
				String lwbp = jsonObj.getString("lwbp");
				String tagihan = jsonObj.getString("tagihan");
				String pesan = jsonObj.getString("pesan");
				// The output screen's ADMCETAK comes from the reply's adm key, unlike the inquiry,
				// which reads admcetak.
				String admcetak = jsonObj.getString("adm");
				String totaltagihan = jsonObj.getString("bayar");
				
				Bundle args = new Bundle();
				// Session, product, user and partner are carried over from the current statics,
				// not from the reply.
				args.putString("SESSIONID", FragmentPascaTagihan.sessionId);
				args.putString("PEMBAYARAN", FragmentPascaTagihan.pembayaran);
				args.putString("USERNAME", FragmentPascaTagihan.username);
                args.putString("IDPARTNER", FragmentPascaTagihan.idPartner);
				args.putString("ID", id);
                args.putString("NAMA", nama);
				args.putString("DAYA", daya);
				args.putString("BLTH", blth);
				args.putString("LWBP", lwbp);
				args.putString("TAGIHAN", tagihan);
				args.putString("PESAN", pesan);
				args.putString("ADMCETAK", admcetak);
				args.putString("BAYAR", totaltagihan);
				args.putString("REF", FragmentPascaTagihan.refNumber);
				newFragment = new FragmentPascaOutput();
				newFragment.setArguments(args);
				FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
				transaction.replace(R.id.content_frame, newFragment);
				transaction.commit();
			}
			else {
				// Any other ACK value shows the server's pesan as an alert.
				this.fragment.util.showAlert(this.fragment.getActivity(), jsonObj.getString("pesan"));
			}
		} catch (JSONException e) {
			e.toString();
			this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
		}
    }
}
