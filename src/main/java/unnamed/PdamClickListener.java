/*
 * Click handler on the payment menu that puts a fresh FragmentBayarDialogPDAM into content_frame.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayar;
import com.obtanor.FragmentBayarDialogPDAM;
import com.obtanor.R;

/**
 * Opens the PDAM inquiry form in the main content frame.
 */
public final class PdamClickListener implements View.OnClickListener {
    private FragmentBayar fragment;

    public PdamClickListener(FragmentBayar fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // No arguments are set on the form, and the transaction isn't added to the back stack; the
        // menu fragment must be attached for getFragmentManager.
        FragmentBayarDialogPDAM fragmentBayarDialogPDAM = new FragmentBayarDialogPDAM();
        FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragmentBayarDialogPDAM);
        transaction.commit();
    }
}
