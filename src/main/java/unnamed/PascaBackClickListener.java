/*
 * Click handler that goes from the postpaid input screen back to the payment menu by putting a new
 * FragmentBayar into content_frame.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayar;
import com.obtanor.FragmentPasca;
import com.obtanor.R;

public final class PascaBackClickListener implements View.OnClickListener {
    private FragmentPasca fragment;

    public PascaBackClickListener(FragmentPasca fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A fresh menu fragment with no arguments; the replace isn't put on the back stack.
        FragmentBayar newFragment = new FragmentBayar();
        FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, newFragment);
        transaction.commit();
    }
}
