/*
 * Click handler that opens the system contact picker from a FragmentTransfer; the picked contact
 * comes back to that fragment's onActivityResult under request code 1.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.obtanor.FragmentTransfer;

public final class ContactsClickListener implements View.OnClickListener {
    private FragmentTransfer fragment;

    public ContactsClickListener(FragmentTransfer fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
    }
}
