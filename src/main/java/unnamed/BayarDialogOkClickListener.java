/*
 * Click handler bound to a FragmentBayarDialog; it sets no arguments on the confirmation fragment
 * it creates.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayarDialog;
import com.obtanor.FragmentBayarKonfirmasi;
import com.obtanor.R;

/**
 * Opens the payment confirmation screen in the main content frame.
 */
public final class BayarDialogOkClickListener implements View.OnClickListener {
    private FragmentBayarDialog fragment;

    public BayarDialogOkClickListener(FragmentBayarDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        FragmentBayarKonfirmasi fragmentBayarKonfirmasi = new FragmentBayarKonfirmasi();
        // Goes through the dialog fragment's manager, so that fragment must be still attached; the
        // replace isn't added to the back stack.
        FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragmentBayarKonfirmasi);
        transaction.commit();
    }
}
