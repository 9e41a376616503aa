package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayarDialogPLN;
import com.obtanor.FragmentBayarKonfirmasiPDAM;
import com.obtanor.R;

/**
 * Switches from the PDAM confirmation screen to the PLN payment dialog.
 */
public final class PdamToPlnClickListener implements View.OnClickListener {

    private FragmentBayarKonfirmasiPDAM pdamConfirmDialog;

    public PdamToPlnClickListener(FragmentBayarKonfirmasiPDAM pdamConfirmDialog) {
        this.pdamConfirmDialog = pdamConfirmDialog;
    }

    @Override
    public final void onClick(View v) {
        FragmentBayarDialogPLN fplnku = new FragmentBayarDialogPLN();
        // Commits at once, replacing the content frame without adding a back stack entry.
        FragmentTransaction ft_fplnku = pdamConfirmDialog.getFragmentManager().beginTransaction();
        ft_fplnku.replace(R.id.content_frame, fplnku);
        ft_fplnku.commit();
    }
}
