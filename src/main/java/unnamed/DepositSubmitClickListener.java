package unnamed;

import android.support.v4.app.FragmentActivity;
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
        fragment.depositFlag = false;
        fragment.amountText = fragment.nominalEditText.getText().toString();
        fragment.noteText = fragment.pinEditText.getText().toString();
        int amountLength = fragment.amountText.length();
        if (amountLength == 0) {
            Toast.makeText(fragment.getActivity(), "Input nominal deposit", 0).show();
        } else {
            int pinLength = fragment.noteText.length();
            if (pinLength == 0) {
                Toast.makeText(fragment.getActivity(), "Input PIN Anda", 0).show();
            } else {
                long nominal = Long.parseLong(fragment.amountText);
                long minNominal = 1L;
                boolean invalid = nominal < minNominal;
                if (invalid) {
                    Toast.makeText(fragment.getActivity(), "Nominal invalid", 0).show();
                } else {
                    PpobHelper helper = fragment.helper;
                    boolean isNetworkAvailable = helper.isNetworkAvailable(fragment.getActivity());
                    if (isNetworkAvailable) {
                        (new DepositTicketRequestTask(fragment)).execute(new Void[0]);
                        fragment.depositFlag = true;
                    } else {
                        PpobHelper helper2 = fragment.helper;
                        FragmentActivity activity = fragment.getActivity();
                        String message = "Maaf, Pastikan Koneksi Internet Anda UP";
                        helper2.showAlert(activity, message);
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
