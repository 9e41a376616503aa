/*
 * Listens for the positive button of the payment confirmation dialog that PinConfirmClickListener
 * shows. It starts PinCheckTask for FragmentPascaTagihan when a network is available, and
 * otherwise shows a connectivity alert.
 */
package unnamed;

import android.content.DialogInterface;

import com.obtanor.FragmentPascaTagihan;

public final class PaymentConfirmListener implements DialogInterface.OnClickListener {
    private FragmentPascaTagihan fragment;

    PaymentConfirmListener(FragmentPascaTagihan fragment) {
        this.fragment = fragment;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// Any exception from the network check or from starting the task is caught and dropped,
		// and the dialog still closes.
		try {

			if(this.fragment.util.isNetworkAvailable(this.fragment.getActivity())){
				new PinCheckTask(this.fragment).execute(new Void[0]);
			}
			else{
				this.fragment.util.showAlert(this.fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
			}
		} 
		catch (Exception e) { 
			e.toString();
		}
	}
}
