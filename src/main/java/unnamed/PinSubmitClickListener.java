/*
 * Wraps the PIN form's OK button. It disables the button, runs FragmentProfilePin.changePin on the
 * UI thread, then re-enables it as soon as that call returns.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentProfilePin;

public final class PinSubmitClickListener implements View.OnClickListener {
    private FragmentProfilePin fragment;

    public PinSubmitClickListener(FragmentProfilePin fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentProfilePin.getOkButton().setEnabled(false);
        FragmentProfilePin.changePin(this.fragment);
        FragmentProfilePin.getOkButton().setEnabled(true);
    }
}
