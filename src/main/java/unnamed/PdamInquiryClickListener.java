/*
 * Handles the PDAM inquiry button. After checking the network and a non-blank customer ID, it
 * builds an inquirypln-style JSON request with the selected product and a new transaction ID. It
 * stores the hex-encrypted request in the static requestData and starts PdamInquiryTask, which
 * posts it. The transaction ID is also kept in the static resultData so the task can hand it to
 * the confirmation screen.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentBayarDialogPDAM;

import org.json.JSONObject;

public final class PdamInquiryClickListener implements View.OnClickListener {

    private FragmentBayarDialogPDAM pdamDialog;

    public PdamInquiryClickListener(FragmentBayarDialogPDAM pdamDialog) {
        this.pdamDialog = pdamDialog;
    }

    @Override
    public final void onClick(View v) {
        String idPel = pdamDialog.idpelField.getText().toString().trim();

        if (pdamDialog.isNetworkAvailable()) {
            if (!idPel.equals("")) {
                // Dashes and colons are removed, so the ID takes the form
                // yyyyMMddHHmmss-randomDigits before the PDAM prefix is added.
                String date = pdamDialog.formatDate("yyyy-MM-dd").replace("-", "");
                String time = pdamDialog.formatDate("HH:mm:ss").replace(":", "");
                String trxId = date + time + "-" + pdamDialog.randomDigits();
                JSONObject mainObject = new JSONObject();
                try {
                    trxId = "PDAM" + trxId;
                    // resultData is set before the JSON is built, so it holds the new ID even when
                    // a later put throws.
                    FragmentBayarDialogPDAM.resultData = trxId;

                    mainObject.put("tipe", "inquirypdam");
                    // The product code comes from the spinner's current item; an empty spinner
                    // throws here and then no inquiry is sent.
                    mainObject.put("kodeproduk", pdamDialog.operatorSpinner.getSelectedItem().toString().trim());
                    mainObject.put("trxid", trxId);
                    mainObject.put("idpel", idPel);
                    mainObject.put("sessionid", pdamDialog.preferences.getString("SESSIONID", "-"));
                    mainObject.put("versionName", pdamDialog.preferences.getString("versionName", "-"));
                    mainObject.put("versionCode", pdamDialog.preferences.getString("versionCode", "-"));

                    // requestData first holds the plain JSON and is then overwritten with its
                    // encrypted hex form, which is what the task posts.
                    FragmentBayarDialogPDAM.requestData = mainObject.toString();
                    FragmentBayarDialogPDAM.requestData = pdamDialog.paymentHelper.encryptToHex(FragmentBayarDialogPDAM.requestData);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(pdamDialog.getActivity(), "Maaf, ada masalah koneksi, Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
                    // Returning here means the task never starts after a failed build.
                    return;
                }

                PdamInquiryTask task = new PdamInquiryTask(pdamDialog, (byte) 0);
                task.execute();
            } else {
                Toast toast = Toast.makeText(pdamDialog.getActivity(), "Maaf, ID Pelanggan harus diisi", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(pdamDialog.getActivity(), "Maaf, Koneksi Internet harus kondisi UP ", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
