/*
 * Dialog item listener that copies the chosen contact number, after normalising it, into the pulsa
 * form's msisdnInput.
 */
package unnamed;

import android.content.DialogInterface;

import com.obtanor.FragmentBeliPulsa;

public final class PhoneContactPickListener implements DialogInterface.OnClickListener {
    private FragmentBeliPulsa pulsaFragment;
    private CharSequence[] items;

    public PhoneContactPickListener(FragmentBeliPulsa fragment, CharSequence[] items) {
        this.pulsaFragment = fragment;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each dash and space is removed and each +62 becomes 0, so "+62 811-00" ends up as
        // "081100". The which argument must be a valid index into items.
        String number = this.items[which].toString().replace("-", "");
        this.pulsaFragment.msisdnInput.setText((number.replace(" ", "").replace("-", "").replace("+62", "0")));
    }
}
