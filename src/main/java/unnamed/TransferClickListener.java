/*
 * On click, starts a TransferUserTypeTask if the helper reports a network connection, and
 * otherwise shows an alert.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentTransfer;

public final class TransferClickListener implements View.OnClickListener {
    private FragmentTransfer fragment;

    public TransferClickListener(FragmentTransfer fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.util.isNetworkAvailable(this.fragment.getActivity())) {
            new TransferUserTypeTask(this.fragment).execute();
        } else {
            this.fragment.util.showAlert(this.fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
        }
    }
}
