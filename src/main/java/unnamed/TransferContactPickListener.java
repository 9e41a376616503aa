/*
 * Writes the chosen dialog item into the transfer screen's destination field as a local number.
 */
package unnamed;

import android.content.DialogInterface;

import com.obtanor.FragmentTransfer;

public final class TransferContactPickListener implements DialogInterface.OnClickListener {
    private CharSequence[] items;

    public TransferContactPickListener(CharSequence[] items) {
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String selectedText = this.items[which].toString().replace("-", "");
        // Spaces and dashes are removed before each "+62" becomes "0"; for example "+62 812-3456"
        // turns into "08123456".
        FragmentTransfer.getDestinationInput().setText(selectedText.replace(" ", "").replace("-", "").replace("+62", "0"));
    }
}
