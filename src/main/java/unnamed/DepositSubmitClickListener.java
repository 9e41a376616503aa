/*
 * Validates the deposit form when the lanjut button is tapped and, if the amount, PIN and network
 * checks pass, starts DepositTicketRequestTask. The button is disabled on entry. depositFlag
 * records whether the task was started and decides whether the button is enabled again at the end.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentIsiDeposit;

public final class DepositSubmitClickListener implements View.OnClickListener {
    private FragmentIsiDeposit fragment;

    public DepositSubmitClickListener(FragmentIsiDeposit fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        fragment.lanjutButton.setEnabled(false);
        // Reset on every tap, so any failed check leaves it false and the button is re-enabled
        // below.
        fragment.depositFlag = false;
        fragment.amountText = fragment.nominalEditText.getText().toString();
        fragment.pinText = fragment.pinEditText.getText().toString();
        if (fragment.amountText.length() == 0) {
            Toast.makeText(fragment.getActivity(), "Input nominal deposit", 0).show();
        } else {
            if (fragment.pinText.length() == 0) {
                Toast.makeText(fragment.getActivity(), "Input PIN Anda", 0).show();
            } else {
                long nominal = Long.parseLong(fragment.amountText);
                // Only amounts of at least 1 pass here; for example "0" shows the invalid-nominal
                // toast. The minimum and multiple-of-10,000 rules are checked later against the
                // server reply.
                if (nominal < 1L) {
                    Toast.makeText(fragment.getActivity(), "Nominal invalid", 0).show();
                } else {
                    if (fragment.helper.isNetworkAvailable(fragment.getActivity())) {
                        (new DepositTicketRequestTask(fragment)).execute(new Void[0]);
                        fragment.depositFlag = true;
                    } else {
                        fragment.helper.showAlert(fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
                    }
                }
            }
        }

        // the button stays disabled while the request task runs
        if (!fragment.depositFlag) {
            fragment.lanjutButton.setEnabled(true);
        }

    }
}
