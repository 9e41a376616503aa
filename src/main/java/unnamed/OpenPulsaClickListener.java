/*
 * Click handler on the purchase/payment menu that opens the pulsa form by replacing content_frame
 * with a new FragmentBeliPulsa, the same target BackToPulsaClickListener uses.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBeliBayar;
import com.obtanor.FragmentBeliPulsa;
import com.obtanor.R;

public final class OpenPulsaClickListener implements View.OnClickListener {
    private FragmentBeliBayar fragment;

    public OpenPulsaClickListener(FragmentBeliBayar fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        FragmentBeliPulsa fragmentBeliPulsa = new FragmentBeliPulsa();
        FragmentTransaction tr = this.fragment.getFragmentManager().beginTransaction();
        tr.replace(R.id.content_frame, fragmentBeliPulsa);
        tr.commit();
    }
}
