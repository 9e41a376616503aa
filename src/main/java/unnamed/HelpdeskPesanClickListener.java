/*
 * On click, a new FragmentHelpdeskPesan replaces whatever fragment sits in content_frame, using
 * the helpdesk fragment's manager. The transaction is not added to the back stack, so Back does
 * not undo it.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentHelpdesk;
import com.obtanor.FragmentHelpdeskPesan;
import com.obtanor.R;

public final class HelpdeskPesanClickListener implements View.OnClickListener {

    private FragmentHelpdesk helpdeskFragment;

    public HelpdeskPesanClickListener(FragmentHelpdesk helpdesk) {
        helpdeskFragment = helpdesk;
    }

    @Override
    public final void onClick(View v) {
        FragmentHelpdeskPesan pesan = new FragmentHelpdeskPesan();
        FragmentTransaction transaction = helpdeskFragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, pesan);
        transaction.commit();
    }
}
