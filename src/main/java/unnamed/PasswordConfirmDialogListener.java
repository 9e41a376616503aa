/*
 * When a button of the dialog is pressed, starts a PasswordChangeTask for the fragment if the
 * helper reports a network connection. Otherwise the user gets both a short toast and an alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.obtanor.FragmentProfilePassword;

public final class PasswordConfirmDialogListener implements DialogInterface.OnClickListener {
    private FragmentProfilePassword fragment;

    public PasswordConfirmDialogListener(FragmentProfilePassword fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button given this listener triggers the same
        // check.
        if (this.fragment.util.isNetworkAvailable(this.fragment.getActivity())) {
            new PasswordChangeTask(this.fragment).execute();
        } else {
            Toast.makeText(this.fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP", Toast.LENGTH_SHORT).show();
            this.fragment.util.showAlert(this.fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
        }
    }
}
