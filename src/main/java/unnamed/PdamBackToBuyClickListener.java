/*
 * Click handler that returns from the PDAM screen to a fresh FragmentBeliBayar in content_frame,
 * through the PDAM fragment's own fragment manager.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayarDialogPDAM;
import com.obtanor.FragmentBeliBayar;
import com.obtanor.R;

public final class PdamBackToBuyClickListener implements View.OnClickListener {

    private FragmentBayarDialogPDAM pdamDialog;

    public PdamBackToBuyClickListener(FragmentBayarDialogPDAM pdamDialog) {
        this.pdamDialog = pdamDialog;
    }

    @Override
    public final void onClick(View v) {
        FragmentBeliBayar fbeli = new FragmentBeliBayar();
        FragmentTransaction transaction = pdamDialog.getFragmentManager().beginTransaction();
        // With no addToBackStack call, Back does not bring the PDAM screen back after this
        // replace.
        transaction.replace(R.id.content_frame, fbeli);
        transaction.commit();
    }
}
