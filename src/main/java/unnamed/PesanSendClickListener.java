/*
 * On click, the send button of FragmentHelpdeskPesan is disabled before confirmSend runs, so it
 * cannot be tapped again until something re-enables it.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentHelpdeskPesan;

public final class PesanSendClickListener implements View.OnClickListener {

    private FragmentHelpdeskPesan pesanFragment;

    public PesanSendClickListener(FragmentHelpdeskPesan pesan) {
        pesanFragment = pesan;
    }

    @Override
    public final void onClick(View view) {
        FragmentHelpdeskPesan.getKirimButton().setEnabled(false);
        FragmentHelpdeskPesan.confirmSend(pesanFragment);
    }
}
