/*
 * On click, a fresh FragmentHelpdeskRespon replaces the current content of content_frame through
 * the helpdesk fragment's manager. No back stack entry is added, so Back does not return to the
 * previous fragment.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentHelpdesk;
import com.obtanor.FragmentHelpdeskRespon;
import com.obtanor.R;

public final class HelpdeskResponClickListener implements View.OnClickListener {

    private FragmentHelpdesk helpdeskFragment;

    public HelpdeskResponClickListener(FragmentHelpdesk helpdesk) {
        helpdeskFragment = helpdesk;
    }

    @Override
    public final void onClick(View view) {
        FragmentHelpdeskRespon respon = new FragmentHelpdeskRespon();
        FragmentTransaction transaction = helpdeskFragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, respon);
        transaction.commit();
    }
}
