/*
 * Replaces the content frame of the FragmentTransfer's fragment manager with a new Content
 * fragment each time the bound view is clicked.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.Content;
import com.obtanor.FragmentTransfer;
import com.obtanor.R;

public final class ContentNavigationClickListener implements View.OnClickListener {
    private FragmentTransfer fragment;

    public ContentNavigationClickListener(FragmentTransfer fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Content fragmentContent = new Content();
        FragmentTransaction ft = this.fragment.getFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragmentContent);
        // The replace only takes effect once commit schedules the transaction.
        ft.commit();
    }
}
