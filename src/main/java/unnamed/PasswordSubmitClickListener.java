/*
 * Handles the password form's OK button. It disables the button, runs
 * FragmentProfilePassword.changePassword on the UI thread, then enables the button again.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentProfilePassword;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    private FragmentProfilePassword fragment;

    public PasswordSubmitClickListener(FragmentProfilePassword fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentProfilePassword.getBtnOk().setEnabled(false);
        FragmentProfilePassword.changePassword(this.fragment);
        // Re-enabling happens as soon as changePassword returns.
        FragmentProfilePassword.getBtnOk().setEnabled(true);
    }
}
