/*
 * Loads the transaction history for a date range and lists it in FragmentCekMutasi. The request
 * carries sesid, username, tglawal and tglakhir. The background step keeps the raw reply in the
 * fragment's responseData, along with the data array, token and num_row, and onPostExecute reads
 * them back on the UI thread. An empty responseData marks failure, a token of OPEN adds one row
 * per array element, and any other token starts logout.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obtanor.FragmentCekMutasi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MutasiLoadTask extends AsyncTask {

    private FragmentCekMutasi mutasiFragment;

    public MutasiLoadTask(FragmentCekMutasi mutasi) {
        super();
        mutasiFragment = mutasi;
    }

    private Void fetchMutasi() {
        JSONObject requestJson = new JSONObject();
        try {
            // The prefs, username and date getters take the fragment instance, so the request uses
            // the values held by this fragment; SESSIONID defaults to an empty string.
            FragmentCekMutasi.setSessionId(FragmentCekMutasi.getPrefs(mutasiFragment).getString("SESSIONID", ""));
            requestJson.put("sesid", FragmentCekMutasi.getSessionId());
            requestJson.put("username", FragmentCekMutasi.getUsername(mutasiFragment));
            requestJson.put("tglawal", FragmentCekMutasi.getStartDate(mutasiFragment));
            requestJson.put("tglakhir", FragmentCekMutasi.getEndDate(mutasiFragment));

            String requestBody = requestJson.toString();
            String encodedBody = mutasiFragment.helper.encryptToHex(requestBody);

            String numRow;
            // Repeat while the list is empty although rows are reported and the token is not empty
            do {
                // For example, an empty data array with num_row decrypting to 0 stops after one
                // pass. An empty array with num_row 3 and token OPEN sends the same encoded body
                // again.
                mutasiFragment.responseData = mutasiFragment.helper.postGzip(FragmentCekMutasi.mutasiUrl, encodedBody);
                JSONObject responseJson = new JSONObject(mutasiFragment.responseData);
                // The data field is cast to JSONArray; if it holds another type, the
                // ClassCastException reaches the generic handler and responseData is cleared.
                FragmentCekMutasi.mutasiList = (JSONArray) responseJson.get("data");
                FragmentCekMutasi.token = mutasiFragment.helper.decryptToString(responseJson.getString("token"));
                numRow = mutasiFragment.helper.decryptToString(responseJson.getString("num_row"));
            } while (FragmentCekMutasi.mutasiList.length() == 0 && !numRow.equals("0") && FragmentCekMutasi.token.length() != 0);
        } catch (JSONException ex) {
            ex.toString();
            mutasiFragment.responseData = "";
        } catch (Exception ex) {
            ex.toString();
            mutasiFragment.responseData = "";
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return fetchMutasi();
    }

    @Override
    protected final void onPostExecute(Object object) {
        int i = 0;
        super.onPostExecute((Void) object);

        // The dialog from onPreExecute is dismissed before any outcome is shown, so it closes on
        // success, failure and logout alike.
        mutasiFragment.progressDialog.dismiss();
        if (mutasiFragment.responseData.equals("")) {
            Toast.makeText(mutasiFragment.getActivity(), "Tidak ada respon dari server", Toast.LENGTH_SHORT).show();
        } else if (FragmentCekMutasi.token.equals("OPEN")) {
            try {
                // Each element's tgl and deskripsi are decrypted and passed to addMutasiRow in
                // array order. If one element fails, rows already added stay and a toast reports
                // no response.
                for (; i < FragmentCekMutasi.mutasiList.length(); i++) {
                    JSONObject mutasiObj = FragmentCekMutasi.mutasiList.getJSONObject(i);
                    mutasiFragment.date = mutasiFragment.helper.decryptToString(mutasiObj.getString("tgl"));
                    mutasiFragment.description = mutasiFragment.helper.decryptToString(mutasiObj.getString("deskripsi"));
                    FragmentCekMutasi.addMutasiRow(mutasiFragment, mutasiFragment.date, mutasiFragment.description);
                }
            }
            catch (Exception ex) {
                ex.toString();
                Toast.makeText(mutasiFragment.getActivity(), "Tidak ada respon dari server", Toast.LENGTH_SHORT).show();
            }
        } else {
            mutasiFragment.helper.startLogout(mutasiFragment.getActivity(), mutasiFragment.getActivity(), FragmentCekMutasi.getPrefs(mutasiFragment), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        mutasiFragment.progressDialog = new ProgressDialog(mutasiFragment.getActivity());
        mutasiFragment.progressDialog.setMessage("Mengambil Data...");
        mutasiFragment.progressDialog.setCancelable(false);
        mutasiFragment.progressDialog.show();
    }
}
