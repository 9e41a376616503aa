/*
 * Click handler in FragmentBeliPulsa that starts the system contact picker.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.obtanor.FragmentBeliPulsa;

/**
 * Opens the phone's contact picker; FragmentBeliPulsa handles the result under request code 1.
 */
public final class OpenContactClickListener implements View.OnClickListener {
    private FragmentBeliPulsa fragment;

    public OpenContactClickListener(FragmentBeliPulsa fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Started from the fragment rather than its activity, so the result is routed to the
        // fragment's own onActivityResult.
        this.fragment.startActivityForResult(intent, 1);
    }
}
