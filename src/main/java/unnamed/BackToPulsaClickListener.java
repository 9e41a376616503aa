/*
 * Click handler on the pulsa purchase confirmation screen that goes back to the pulsa form by
 * placing a new FragmentBeliPulsa into the content_frame container.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBeliPulsa;
import com.obtanor.FragmentBeliPulsaKonfirmasi;
import com.obtanor.R;

public final class BackToPulsaClickListener implements View.OnClickListener {
    private FragmentBeliPulsaKonfirmasi fragment;

    public BackToPulsaClickListener(FragmentBeliPulsaKonfirmasi fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // A new instance is built on every click rather than reusing an earlier form fragment.
        FragmentBeliPulsa fragmentBeliPulsa = new FragmentBeliPulsa();
        FragmentTransaction tr = this.fragment.getFragmentManager().beginTransaction();
        tr.replace(R.id.content_frame, fragmentBeliPulsa);
        tr.commit();
    }
}
