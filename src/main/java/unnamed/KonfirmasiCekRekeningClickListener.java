/*
 * Click handler that puts a new FragmentCekRekening into content_frame. It uses the fragment
 * manager of the FragmentBayarKonfirmasi it was built with, so that fragment must still be
 * attached when the click arrives.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayarKonfirmasi;
import com.obtanor.FragmentCekRekening;
import com.obtanor.R;

public final class KonfirmasiCekRekeningClickListener implements View.OnClickListener {

    private FragmentBayarKonfirmasi konfirmasiDialog;

    public KonfirmasiCekRekeningClickListener(FragmentBayarKonfirmasi konfirmasiDialog) {
        this.konfirmasiDialog = konfirmasiDialog;
    }

    @Override
    public final void onClick(View v) {
        FragmentCekRekening rekening = new FragmentCekRekening();
        FragmentTransaction transaction = konfirmasiDialog.getFragmentManager().beginTransaction();
        // replace removes whatever fragment content_frame holds, and the transaction is not added
        // to the back stack.
        transaction.replace(R.id.content_frame, rekening);
        transaction.commit();
    }
}
