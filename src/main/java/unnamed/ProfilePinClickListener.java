/*
 * Click handler that only calls the static FragmentProfile.openPinScreen, passing the fragment it
 * was built with.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentProfile;

public final class ProfilePinClickListener implements View.OnClickListener {
    private FragmentProfile fragment;

    public ProfilePinClickListener(FragmentProfile fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentProfile.openPinScreen(this.fragment);
    }
}
