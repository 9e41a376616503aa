/*
 * Click handler on the PLN payment confirmation screen that replaces the content_frame contents
 * with a new FragmentBayarDialogPLN through an ordinary fragment transaction.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayarDialogPLN;
import com.obtanor.FragmentBayarKonfirmasiPLN;
import com.obtanor.R;

public final class OpenPlnDialogClickListener implements View.OnClickListener {
    private FragmentBayarKonfirmasiPLN fragment;

    public OpenPlnDialogClickListener(FragmentBayarKonfirmasiPLN fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // The new fragment gets no arguments bundle, so it receives nothing from the confirmation
        // screen.
        FragmentBayarDialogPLN fragmentBayarDialogPLN = new FragmentBayarDialogPLN();
        FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragmentBayarDialogPLN);
        transaction.commit();
    }
}
