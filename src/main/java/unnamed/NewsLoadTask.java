/*
 * Loads news items for FragmentBerita in the background and adds one view per item on the UI
 * thread. fetchNews posts a sesid request and keeps the raw reply, the data array and the
 * decrypted token in static fields of FragmentBerita. onPostExecute reads them after dismissing
 * the progress dialog. An empty responseData means the request or parsing failed, token OPEN shows
 * the items, and any other token starts logout.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obtanor.FragmentBerita;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsLoadTask extends AsyncTask {

    private FragmentBerita newsFragment;

    public NewsLoadTask(FragmentBerita berita) {
        super();
        newsFragment = berita;
    }

    private Void fetchNews() {
        JSONObject requestJson = new JSONObject();
        try {
            String sessionId = FragmentBerita.getPrefs(newsFragment).getString("SESSIONID", "");
            FragmentBerita.setSessionId(sessionId);
            requestJson.put("sesid", FragmentBerita.getSessionId());

            String requestBody = requestJson.toString();
            String encodedBody = newsFragment.helper.encryptToHex(requestBody);

            // Repeat the request, at most three times, while no news arrives and the token is not empty
            int tries = 0;
            do {
                FragmentBerita.responseData = newsFragment.helper.postGzip(FragmentBerita.apiUrl, encodedBody);
                JSONObject responseJson = new JSONObject(FragmentBerita.responseData);
                FragmentBerita.beritaList = (JSONArray) responseJson.get("data");
                FragmentBerita.token = newsFragment.helper.decryptToString(responseJson.getString("token"));
            } while (FragmentBerita.beritaList.length() == 0 && FragmentBerita.token.length() != 0 && ++tries < 3);
        } catch (JSONException ex) {
            ex.toString();
            // Clearing responseData is the only failure signal; beritaList and token keep whatever
            // they held before. onPostExecute checks responseData first, so those values are not
            // used after a failure.
            FragmentBerita.responseData = "";
        } catch (Exception ex) {
            ex.toString();
            FragmentBerita.responseData = "";
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return fetchNews();
    }

    @Override
    protected final void onPostExecute(Object object) {
        int i = 0;
        super.onPostExecute((Void) object);
        newsFragment.progressDialog.dismiss();
        if (FragmentBerita.responseData.equals("")) {
            Toast.makeText(newsFragment.getActivity(), "Tidak ada respon dari server", Toast.LENGTH_SHORT).show();
        } else if (FragmentBerita.token.equals("OPEN")) {
            StringBuilder builder = new StringBuilder();
            builder.append(FragmentBerita.beritaList.length());

            try {
                // For each element, judul, date and news are decrypted into the static
                // beritaTitle, beritaDate and beritaBody fields and passed to addBeritaView. An
                // exception stops the loop, keeps the views already added, and is only printed.
                for (; i < FragmentBerita.beritaList.length(); i++) {
                    JSONObject newsObj = FragmentBerita.beritaList.getJSONObject(i);
                    FragmentBerita.beritaTitle = newsFragment.helper.decryptToString(newsObj.getString("judul"));
                    FragmentBerita.beritaDate = newsFragment.helper.decryptToString(newsObj.getString("date"));
                    FragmentBerita.beritaBody = newsFragment.helper.decryptToString(newsObj.getString("news"));
                    FragmentBerita.addBeritaView(newsFragment, FragmentBerita.beritaTitle, FragmentBerita.beritaDate, FragmentBerita.beritaBody);

                    new StringBuilder().append(FragmentBerita.beritaTitle).append(FragmentBerita.beritaDate).append(FragmentBerita.beritaBody);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            newsFragment.helper.startLogout(newsFragment.getActivity(), newsFragment.getActivity(), FragmentBerita.getPrefs(newsFragment), "SESSION ANDA TELAH HABIS.. PROSES LOGOUT..");
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        newsFragment.progressDialog = new ProgressDialog(newsFragment.getActivity());
        newsFragment.progressDialog.setMessage("Fetching Data...");
        newsFragment.progressDialog.setCancelable(false);
        newsFragment.progressDialog.show();
    }
}
