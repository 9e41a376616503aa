/*
 * Click handler on the purchase/payment menu that opens the payment screen by replacing whatever
 * content_frame holds with a new FragmentBayar.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentBayar;
import com.obtanor.FragmentBeliBayar;
import com.obtanor.R;

public final class OpenBayarClickListener implements View.OnClickListener {
    private FragmentBeliBayar fragment;

    public OpenBayarClickListener(FragmentBeliBayar fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        FragmentBayar fragmentBayar = new FragmentBayar();
        // This uses the host fragment's manager, so the host must still be attached when clicked.
        // The replace is not added to the back stack.
        FragmentTransaction transactionBayar = this.fragment.getFragmentManager().beginTransaction();
        transactionBayar.replace(R.id.content_frame, fragmentBayar);
        transactionBayar.commit();
    }
}
