/*
 * Starts a PinChangeTask for the fragment when a button of the dialog is pressed. If the helper
 * reports no network, it shows an alert instead.
 */
package unnamed;

import android.content.DialogInterface;

import com.obtanor.FragmentProfilePin;

public final class PinConfirmDialogListener implements DialogInterface.OnClickListener {
    private FragmentProfilePin fragment;

    public PinConfirmDialogListener(FragmentProfilePin fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so every button bound to this listener takes the same
        // path.
        if (this.fragment.util.isNetworkAvailable(this.fragment.getActivity())) {
            new PinChangeTask(this.fragment).execute();
        } else {
            this.fragment.util.showAlert(this.fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
        }
    }
}
