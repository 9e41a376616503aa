/*
 * Handles the check tap on FragmentPasca. It trims the entered customer id into the static
 * idPelanggan and asks for input if it is empty. Otherwise it starts SessionCheckTask when a
 * network is available, and that task goes on to the bill inquiry.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentPasca;

public final class PascaCheckClickListener implements View.OnClickListener {
    private FragmentPasca fragment;

    public PascaCheckClickListener(FragmentPasca fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentPasca.idPelanggan= FragmentPasca.idPelInput.getText().toString().trim();
		// Trimming first means an id made only of spaces counts as empty.
		if(FragmentPasca.idPelanggan.length()==0)
		{
			// The duration 0 is the value of Toast.LENGTH_SHORT.
			Toast.makeText(this.fragment.getActivity(), "Input ID Pelanggan", 0).show();
		} 
		else {
			if(this.fragment.util.isNetworkAvailable(this.fragment.getActivity()))
			{
				new SessionCheckTask(this.fragment).execute(new Void[0]);
			}
			else{
				this.fragment.util.showAlert(this.fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
			}
		}
    }
}
