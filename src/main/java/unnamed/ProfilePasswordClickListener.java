/*
 * Click handler that only calls the static FragmentProfile.openPasswordScreen with the fragment it
 * was built with.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentProfile;

public final class ProfilePasswordClickListener implements View.OnClickListener {
    private FragmentProfile fragment;

    public ProfilePasswordClickListener(FragmentProfile fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentProfile.openPasswordScreen(this.fragment);
    }
}
