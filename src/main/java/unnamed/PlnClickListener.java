/*
 * Click handler on the payment menu that puts a fresh FragmentBayarDialogPLN into content_frame.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayar;
import com.obtanor.FragmentBayarDialogPLN;
import com.obtanor.R;

/**
 * Opens the PLN inquiry form in the main content frame.
 */
public final class PlnClickListener implements View.OnClickListener {
    private FragmentBayar fragment;

    public PlnClickListener(FragmentBayar fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // The form gets no arguments, and the transaction skips the back stack; the menu fragment
        // must be attached for getFragmentManager.
        FragmentBayarDialogPLN fragmentBayarDialogPLN = new FragmentBayarDialogPLN();
        FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragmentBayarDialogPLN);
        transaction.commit();
    }
}
