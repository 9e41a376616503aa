/*
 * Returns from FragmentPascaTagihan to a new FragmentPasca, passing only SESSIONID and PEMBAYARAN,
 * so the customer id and inquiry results are not carried back.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obtanor.FragmentPasca;
import com.obtanor.FragmentPascaTagihan;
import com.obtanor.R;

public final class TagihanBackClickListener implements View.OnClickListener {
    private FragmentPascaTagihan fragment;

    public TagihanBackClickListener(FragmentPascaTagihan fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle args = new Bundle();
		args.putString("SESSIONID", FragmentPascaTagihan.getSessionId());
		args.putString("PEMBAYARAN", FragmentPascaTagihan.getPembayaran());
		Fragment newFragment = new FragmentPasca();
		newFragment.setArguments(args);
		FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
		// With no addToBackStack call, this replace moves forward to the new screen and discards
		// the bill screen rather than popping back to an earlier one.
		transaction.replace(R.id.content_frame, newFragment);
		transaction.commit();
    }
}
