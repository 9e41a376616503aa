/*
 * Handles the PIN confirm tap. It stores the raw PIN text in the static FragmentPascaTagihan.pin
 * and asks for a PIN if it is empty. Otherwise it shows a Ya/Batal dialog whose Ya button runs
 * PaymentConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentPascaTagihan;

public final class PinConfirmClickListener implements View.OnClickListener {
    private FragmentPascaTagihan fragment;

    public PinConfirmClickListener(FragmentPascaTagihan fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The PIN is not trimmed, unlike the customer id, so spaces count as PIN characters.
        FragmentPascaTagihan.pin= FragmentPascaTagihan.pinInput.getText().toString();
		if(FragmentPascaTagihan.pin.length()==0)
		{
			Toast.makeText(this.fragment.getActivity(), "Input PIN Anda", 0).show();
		} 
		else {	
			// Batal has a null listener, so it only closes the dialog and no request is sent.
			try {
				//Show Alert
				new AlertDialog.Builder(this.fragment.getActivity())
					.setTitle("PAYAPP")
					.setMessage("Lanjutkan proses pembayaran?")
					.setPositiveButton("Ya", new PaymentConfirmListener(this.fragment))
					.setNegativeButton("Batal", null)
					.show();
			}
			catch (Exception e) { 
				e.toString();
			}
		}
    }
}
