/*
 * Click handler for the pulsa form's next step. It checks that a phone number, a product and a
 * denomination are chosen. It then hands them, together with the displayed price, to a new
 * FragmentBeliPulsaKonfirmasi as string arguments; if the check fails it shows a toast and stays
 * on the form.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentBeliPulsa;
import com.obtanor.FragmentBeliPulsaKonfirmasi;
import com.obtanor.R;

public final class PulsaNextClickListener implements View.OnClickListener {
    private FragmentBeliPulsa fragment;

    public PulsaNextClickListener(FragmentBeliPulsa fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // PulsaPriceLoadTask shows prices like "Rp 5000,- ". Trimming and removing "Rp" and ",-"
        // leaves "5000", and a bare "Rp " becomes an empty string.
        String harga = this.fragment.hargaView.getText().toString().trim()
                .replace("Rp", "").trim()
                .replace(",-", "").trim();

        // getSelectedItem returns null for an empty spinner, which counts as no choice.
        if (!this.fragment.msisdnInput.getText().toString().trim().equals("")
                && this.fragment.operatorSpinner.getSelectedItem() != null
                && !this.fragment.operatorSpinner.getSelectedItem().toString().trim().equals("")
                && this.fragment.denomSpinner.getSelectedItem() != null
                && !this.fragment.denomSpinner.getSelectedItem().toString().trim().equals("")) {

            // Every value is trimmed again here, so the confirmation screen receives the same
            // strings that were checked.
            Fragment fr = new FragmentBeliPulsaKonfirmasi();
            Bundle bundle = new Bundle();
            // The keys msisdn, produk, denom and harga are the names the confirmation fragment has
            // to read.
            bundle.putString("msisdn", this.fragment.msisdnInput.getText().toString().trim());
            bundle.putString("produk", this.fragment.operatorSpinner.getSelectedItem().toString().trim());
            bundle.putString("denom", this.fragment.denomSpinner.getSelectedItem().toString().trim());
            bundle.putString("harga", harga);

            fr.setArguments(bundle);
            FragmentTransaction tr = this.fragment.getFragmentManager().beginTransaction();
            tr.replace(R.id.content_frame, fr);
            tr.commit();
        } else {
            Toast.makeText(this.fragment.getActivity(), " Tujuan/Produk dan nominal tidak boleh kosong ", Toast.LENGTH_SHORT).show();
        }
    }
}
