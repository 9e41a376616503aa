/*
 * Click handler that leaves the PLN screen for a fresh FragmentBeliBayar in content_frame, through
 * the PLN fragment's fragment manager.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayarDialogPLN;
import com.obtanor.FragmentBeliBayar;
import com.obtanor.R;

public final class PlnBackToBuyClickListener implements View.OnClickListener {

    private FragmentBayarDialogPLN plnDialog;

    public PlnBackToBuyClickListener(FragmentBayarDialogPLN plnDialog) {
        this.plnDialog = plnDialog;
    }

    @Override
    public final void onClick(View v) {
        FragmentBeliBayar fbeli = new FragmentBeliBayar();
        FragmentTransaction transaction = plnDialog.getFragmentManager().beginTransaction();
        // No addToBackStack call is made, so Back does not restore the PLN screen.
        transaction.replace(R.id.content_frame, fbeli);
        transaction.commit();
    }
}
