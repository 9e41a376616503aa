/*
 * Dialog button handler for the helpdesk reply. When the helper reports the network as available
 * it runs a SendReplyTask for the FragmentHelpdeskBalas; otherwise it shows a connection alert and
 * sends nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.obtanor.FragmentHelpdeskBalas;

public final class BalasConfirmClickListener implements DialogInterface.OnClickListener {

    private FragmentHelpdeskBalas balasFragment;

    public BalasConfirmClickListener(FragmentHelpdeskBalas balas) {
        balasFragment = balas;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (balasFragment.helper.isNetworkAvailable(balasFragment.getActivity()))
            new SendReplyTask(balasFragment).execute(new Void[0]);
        else
            balasFragment.helper.showAlert(balasFragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
    }
}
