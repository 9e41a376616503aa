/*
 * Asks the server for the bill of the customer id entered on FragmentPasca and, when one is found,
 * opens FragmentPascaTagihan with the details. doInBackground calls util.processTransactionWithId
 * with "inquiry", an empty transaction id, and the product, partner, user and customer ids, and
 * stores the reply in the static responseData. onPostExecute parses it as plain JSON. A NOK
 * status, a NOK ACK or an unrecognised ACK puts the server's pesan into the screen's message view
 * rather than an alert, while ACK OK passes the bill fields and trxid on in a Bundle.
 * SessionCheckTask starts this task after seeing an OPEN token.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obtanor.FragmentPasca;
import com.obtanor.FragmentPascaTagihan;
import com.obtanor.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class TagihanInquiryTask extends AsyncTask<Void, Void, Void> {
    private FragmentPasca fragment;

    TagihanInquiryTask(FragmentPasca fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Void doInBackground(Void... voids) {
		// An empty transaction id is sent here, and the reply's trxid is forwarded below;
		// idPartner and username are the statics that AdminFeeTask fills from its reply.
		FragmentPasca.responseData = fragment.util.processTransactionWithId("inquiry", "", FragmentPasca.getPembayaran(), FragmentPasca.idPartner, FragmentPasca.username, FragmentPasca.getIdPelanggan());
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
		
		FragmentPasca.progressDialog = new ProgressDialog(this.fragment.getActivity());
		FragmentPasca.progressDialog.setMessage("Cek Tagihan...");
		FragmentPasca.progressDialog.setCancelable(false);
		FragmentPasca.progressDialog.show();
    }

    @Override
    protected final void onPostExecute(Void voids) {
        super.onPostExecute(voids);
		
		if(FragmentPasca.progressDialog.isShowing())
        {
            FragmentPasca.progressDialog.dismiss();
        }
		
		try {
			JSONObject jsonObj = new JSONObject(FragmentPasca.responseData);
			// getString throws when status is absent, which ends in the no-response alert.
			if(jsonObj.getString("status").equals("NOK"))
			{
				FragmentPasca.getPesanView().setText(jsonObj.getString("pesan"));
			}
			else if(jsonObj.getString("ACK").equals("NOK"))
			{
				FragmentPasca.getPesanView().setText(jsonObj.getString("pesan"));
			}
			else if(jsonObj.getString("ACK").equals("OK"))
			{
				Fragment newFragment;
				String id = jsonObj.getString("id");
				String nama = jsonObj.getString("nama");
				String daya = jsonObj.getString("daya");
				String blth = jsonObj.getString("blth");
				String lwbp = jsonObj.getString("lwbp");
				String tagihan = jsonObj.getString("tagihan");
				// Both adm and admcetak are read and passed under separate keys.
				String adm = jsonObj.getString("adm");
				String admcetak = jsonObj.getString("admcetak");
				String totaltagihan = jsonObj.getString("bayar");
				String trxid = jsonObj.getString("trxid");
				
				Bundle args = new Bundle();
				// Session, product, user and partner come from the current statics, not from the
				// reply.
				args.putString("SESSIONID", FragmentPasca.sessionId);
				args.putString("PEMBAYARAN", FragmentPasca.pembayaran);
				args.putString("USERNAME", FragmentPasca.username);
                args.putString("IDPARTNER", FragmentPasca.idPartner);
				args.putString("ID", id);
                args.putString("NAMA", nama);
				args.putString("DAYA", daya);
				args.putString("BLTH", blth);
				args.putString("LWBP", lwbp);
				args.putString("TAGIHAN", tagihan);
				args.putString("ADM", adm);
				args.putString("ADMCETAK", admcetak);
				args.putString("BAYAR", totaltagihan);
                args.putString("TRXID", trxid);
				newFragment = new FragmentPascaTagihan();
				newFragment.setArguments(args);
				FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
				// replace swaps this screen out of content_frame, and with no addToBackStack call,
				// back does not return to it.
				transaction.replace(R.id.content_frame, newFragment);
				transaction.commit();
			}
			else {
				FragmentPasca.getPesanView().setText(jsonObj.getString("pesan"));
			}
		} catch (JSONException e) {
			e.toString();
			// Only an unparsable reply or a missing key reaches this dialog; server-side refusals
			// go to the message view above.
			this.fragment.util.showAlert(this.fragment.getActivity(), "Tidak ada respon dari server");
		}

    }
}
