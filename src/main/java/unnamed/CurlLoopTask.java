/*
 * Posts WitamiService's static requestData to its notifUrl on a background thread, stores the
 * reply in WitamiService.responseData, and afterwards calls sendRegIdAndSaveStatus on the main
 * thread.
 */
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
			// If postGzip throws, responseData keeps whatever it held before, and onPostExecute
			// still calls sendRegIdAndSaveStatus.
			WitamiService.responseData = PpobHelper.postGzip(
					WitamiService.notifUrl, WitamiService.requestData);

			new StringBuilder(" Masuk doInBackground ")
					.append(WitamiService.responseData);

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
				.append(WitamiService.responseData);

		WitamiService.sendRegIdAndSaveStatus(service);
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		new StringBuilder("CURL NOW").append(WitamiService.notifUrl);
	}
	
}
