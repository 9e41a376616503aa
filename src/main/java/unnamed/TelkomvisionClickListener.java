/*
 * Builds a FragmentPasca for its own product code and the session id when tapped. It then shows
 * that fragment in the content frame through the hosting fragment's FragmentManager.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import com.obtanor.FragmentBayar;
import com.obtanor.FragmentPasca;
import com.obtanor.R;

/**
 * Opens the postpaid input screen for Telkomvision TV bills (product code "telkomvision").
 */
public final class TelkomvisionClickListener implements View.OnClickListener {
    /**
     * Used only for its FragmentManager; the listener keeps no other state.
     */
    private FragmentBayar fragment;

    public TelkomvisionClickListener(FragmentBayar fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle args = new Bundle();
        // Fetched on each click rather than cached, so it reflects the session current when the
        // user taps.
        args.putString("SESSIONID", FragmentBayar.getSessionId());
        args.putString("PEMBAYARAN", "telkomvision");
        FragmentPasca fragmentPasca = new FragmentPasca();
        fragmentPasca.setArguments(args);
        // A plain replace with no back-stack entry: the previous content fragment is removed and
        // Back will not bring it back.
        FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragmentPasca);
        transaction.commit();
    }
}
