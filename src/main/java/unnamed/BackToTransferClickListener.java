/*
 * Click handler that goes back from the confirmation fragment to a new FragmentTransfer by
 * replacing what the content frame shows.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentTransfer;
import com.obtanor.FragmentTransferKonfirmasi;
import com.obtanor.R;

public final class BackToTransferClickListener implements android.view.View.OnClickListener {
	private FragmentTransferKonfirmasi konfirmasi;
	
	public BackToTransferClickListener(FragmentTransferKonfirmasi konfirmasi) {
		this.konfirmasi = konfirmasi;
	}
	
	@Override
	public final void onClick(View v) {
		FragmentTransfer fr = new FragmentTransfer();
        FragmentTransaction fragmentTransaction = konfirmasi.getFragmentManager().beginTransaction();
        // Replacing removes the current fragment from content_frame, and there is no
        // addToBackStack call, so back does not return to it.
        fragmentTransaction.replace(R.id.content_frame, fr);
        fragmentTransaction.commit();
	}
}
