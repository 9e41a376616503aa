/*
 * Click handler that leaves the helpdesk reply screen for a new FragmentHelpdeskRespon. It passes
 * the session id, taken from FragmentHelpdeskBalas's static getter, in the new fragment's
 * arguments.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obtanor.FragmentHelpdeskBalas;
import com.obtanor.FragmentHelpdeskRespon;
import com.obtanor.R;

public final class BalasBackClickListener implements View.OnClickListener {

    private FragmentHelpdeskBalas balasFragment;

    public BalasBackClickListener(FragmentHelpdeskBalas balas) {
        balasFragment = balas;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("SESSIONID", FragmentHelpdeskBalas.getSessionId());
        Fragment respon = new FragmentHelpdeskRespon();
        respon.setArguments(bundle);
        // Needs the reply fragment to be still attached for getFragmentManager; the replace isn't
        // added to the back stack.
        FragmentTransaction transaction = balasFragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, respon);
        transaction.commit();
    }
}
