package unnamed;

import android.os.AsyncTask;
import android.os.Looper;

import com.obtanor.WitamiService;

public final class CurlLoopTask extends AsyncTask<Void, Void, Void> {

	private WitamiService service;
	
	public CurlLoopTask(WitamiService service) {
		super();

		this.service = service;
	}
	
	private Void runCurl() {
		try {
			WitamiService.trxUrl = PpobHelper.postGzip(
					WitamiService.notifUrl, WitamiService.jsonTrx);

			new StringBuilder(" Masuk doInBackground ")
					.append(WitamiService.trxUrl);

			Looper.loop();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	@Override
	protected final Void doInBackground(Void... params) {
		return runCurl();
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);

		new StringBuilder("Masuk onPostExecute ")
				.append(WitamiService.trxUrl);

		WitamiService.sendRegIdAndSaveStatus(service);
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		new StringBuilder("CURL NOW").append(WitamiService.notifUrl);
	}
	
}
