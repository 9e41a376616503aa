/*
 * On click it first disables the fragment's send button, so it cannot be tapped again until
 * something re-enables it, then hands off to FragmentHelpdeskBalas.confirmSend.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentHelpdeskBalas;

public final class BalasSendClickListener implements View.OnClickListener {

    private FragmentHelpdeskBalas balasFragment;

    public BalasSendClickListener(FragmentHelpdeskBalas balas) {
        balasFragment = balas;
    }

    @Override
    public final void onClick(View view) {
        FragmentHelpdeskBalas.getKirimButton().setEnabled(false);
        FragmentHelpdeskBalas.confirmSend(balasFragment);
    }
}
