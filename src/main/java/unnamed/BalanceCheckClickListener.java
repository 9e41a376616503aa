/*
 * Starts a BalanceLoadTask for the given FragmentCekRekening when its view is clicked, but only if
 * the fragment's helper reports the network as available; otherwise it shows an alert and fetches
 * nothing.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentCekRekening;

public final class BalanceCheckClickListener implements View.OnClickListener {

    private FragmentCekRekening rekeningFragment;

    public BalanceCheckClickListener(FragmentCekRekening rekening) {
        rekeningFragment = rekening;
    }

    @Override
    public final void onClick(View view) {
        if (rekeningFragment.helper.isNetworkAvailable(rekeningFragment.getActivity())) {
            new BalanceLoadTask(rekeningFragment).execute(new Void[0]);
        } else {
            rekeningFragment.helper.showAlert(rekeningFragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
        }
    }
}
