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
		if (PpobHelper.isNetworkAvailable(konfirmasi.t)) {
            new TransferDataTask(konfirmasi).execute();
        } else {
            PpobHelper.showAlert(konfirmasi.t, "Maaf, Pastikan Koneksi Internet Anda UP");
        }
	}
}
