/*
 * Click handler on the purchase/payment status screen that opens the account-check screen,
 * replacing the content_frame contents with a new FragmentCekRekening.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBeliBayarStatus;
import com.obtanor.FragmentCekRekening;
import com.obtanor.R;

public final class OpenCekRekeningClickListener implements View.OnClickListener {
    private FragmentBeliBayarStatus fragment;

    public OpenCekRekeningClickListener(FragmentBeliBayarStatus fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        FragmentCekRekening fragmentCekRekening = new FragmentCekRekening();
        // commit() queues the replacement on the main thread, so the swap completes after this
        // handler returns, not inside it.
        FragmentTransaction ft = this.fragment.getFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragmentCekRekening);
        ft.commit();
    }
}
