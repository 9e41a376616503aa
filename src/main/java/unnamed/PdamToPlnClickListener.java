/*
 * Click handler on the PDAM confirmation screen that puts a new FragmentBayarDialogPLN into
 * content_frame, using the confirmation fragment's fragment manager.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayarDialogPLN;
import com.obtanor.FragmentBayarKonfirmasiPDAM;
import com.obtanor.R;

public final class PdamToPlnClickListener implements View.OnClickListener {

    private FragmentBayarKonfirmasiPDAM pdamConfirmDialog;

    public PdamToPlnClickListener(FragmentBayarKonfirmasiPDAM pdamConfirmDialog) {
        this.pdamConfirmDialog = pdamConfirmDialog;
    }

    @Override
    public final void onClick(View v) {
        FragmentBayarDialogPLN plnDialog = new FragmentBayarDialogPLN();
        FragmentTransaction transaction = pdamConfirmDialog.getFragmentManager().beginTransaction();
        // replace drops the PDAM confirmation fragment; with no back-stack entry, Back does not
        // return to it.
        transaction.replace(R.id.content_frame, plnDialog);
        transaction.commit();
    }
}
