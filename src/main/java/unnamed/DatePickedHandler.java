package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obtanor.RegistrasiActivity;

public final class DatePickedHandler extends Handler {

	private RegistrasiActivity activity;
	
	public DatePickedHandler(RegistrasiActivity activity) {
		super();

		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// handleMessage() defines the operations to perform when
		// the Handler receives a new Message to process.

		Bundle bundle = msg.getData();

		activity.hariSekarang = bundle.getInt("set_day");
		activity.bulanSekarang = bundle.getInt("set_month");
		activity.tahunSekarang = bundle.getInt("set_year");

		// format the date to be readable for us
		// and the server can understand
		// format in "YYYY-MM-DD"
		RegistrasiActivity.tahunLahir = activity.tahunSekarang;
		RegistrasiActivity.bulanLahir = activity.bulanSekarang + 1;
		RegistrasiActivity.hariLahir = activity.hariSekarang;
		
		String tahunSekarang = Integer.toString(RegistrasiActivity.tahunLahir);
		String bulanSekarang = Integer.toString(RegistrasiActivity.bulanLahir);
		String hariSekarang = Integer.toString(RegistrasiActivity.hariLahir);
		if (bulanSekarang.length() == 1) {
			bulanSekarang = "0" + bulanSekarang;
		}
		if (hariSekarang.length() == 1) {
			hariSekarang = "0" + hariSekarang;
		}
		
		RegistrasiActivity.tanggalSekarang = tahunSekarang + "-" + bulanSekarang
				+ "-" + hariSekarang;

		RegistrasiActivity.getBtnTglLahir(activity).setText(RegistrasiActivity.tanggalSekarang);
	}
	
}
