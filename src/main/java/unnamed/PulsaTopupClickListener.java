/*
 * Click handler that submits a pulsa top-up from the confirmation screen. It reads the transaction
 * code, product, nominal, price, destination number and PIN from the fragment's views, and needs a
 * connection and every value non-empty. It then builds a topuppulsa JSON request with session and
 * version preferences, and starts PulsaPurchaseTask after storing the request encrypted in the
 * static FragmentBeliPulsaKonfirmasi.requestData. Any failed check gets one combined toast.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentBeliPulsaKonfirmasi;

import org.json.JSONObject;

public final class PulsaTopupClickListener implements View.OnClickListener {
    private FragmentBeliPulsaKonfirmasi fragment;

    public PulsaTopupClickListener(FragmentBeliPulsaKonfirmasi fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        boolean isOnline;
        ConnectivityManager cm = (ConnectivityManager) this.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo aNetwork = cm.getActiveNetworkInfo();
        // A null NetworkInfo means no network is active, and that counts as offline.
        isOnline = aNetwork != null && aNetwork.isConnected();

        String kodeTrx = this.fragment.kodeTrxView.getText().toString().trim();
        String produk = this.fragment.produkView.getText().toString().trim();
        String nominal = this.fragment.nominalView.getText().toString().trim();
        String totalHarga = this.fragment.hargaView.getText().toString().trim();
        String msisdn = this.fragment.tujuanView.getText().toString().trim();

        // "Rp 10000,-" becomes "10000". A bare "Rp" becomes an empty string and fails the check
        // below.
        totalHarga = totalHarga.replace("Rp", "").trim()
                .replace(",-", "").trim();

        // The PIN is trimmed, so a PIN made only of spaces counts as empty.
        String pin = this.fragment.pinInput.getText().toString().trim();

        // The same toast covers being offline and any empty field, although its text mentions only
        // the connection and the PIN.
        if (isOnline && !kodeTrx.trim().equals("") && !produk.trim().equals("") && !nominal.trim().equals("") && !totalHarga.trim().equals("") && !msisdn.trim().equals("") && !pin.equals("")) {

            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq.put("tipe", "topuppulsa");
                // Missing preferences are sent as "-", so they never block the request.
                jsonReq.put("sessionid", this.fragment.prefs.getString("SESSIONID", "-"));
                jsonReq.put("versionName", this.fragment.prefs.getString("versionName", "-"));
                jsonReq.put("versionCode", this.fragment.prefs.getString("versionCode", "-"));

                jsonReq.put("trxid", kodeTrx);
                jsonReq.put("kodeproduk", produk);
                jsonReq.put("nominal", nominal);
                jsonReq.put("harga", totalHarga);

                jsonReq.put("msisdn", msisdn);
                jsonReq.put("pin", pin);

                // The request is kept in the static requestData field, first as JSON and then replaced
                // by its encrypted hex form.
                FragmentBeliPulsaKonfirmasi.requestData = jsonReq.toString();
                FragmentBeliPulsaKonfirmasi.requestData = this.fragment.helper.encryptToHex(FragmentBeliPulsaKonfirmasi.requestData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The purchase task starts even if building or encrypting the request threw, and then
            // uses the previous requestData.
            new PulsaPurchaseTask(fragment, (byte) 0).execute();

        } else {
            Toast.makeText(this.fragment.getActivity(), " Koneksi Internet Off/Pin Kosong, Silahkan dicheck kembali ", Toast.LENGTH_SHORT).show();
        }

    }
}
