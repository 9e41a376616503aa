/*
 * Click handler that starts a TransferDataTask for the confirmation fragment when a network is
 * available, and otherwise shows a no-connection alert without sending anything.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentTransferKonfirmasi;

public final class KonfirmasiDataClickListener implements View.OnClickListener {
	private FragmentTransferKonfirmasi konfirmasi;
	
	public KonfirmasiDataClickListener(FragmentTransferKonfirmasi konfirmasi) {
		this.konfirmasi = konfirmasi;
	}
	
	@Override
	public final void onClick(View v) {
		if (PpobHelper.isNetworkAvailable(konfirmasi.getActivity())) {
            new TransferDataTask(konfirmasi).execute();
        } else {
            PpobHelper.showAlert(konfirmasi.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
        }
	}
}
