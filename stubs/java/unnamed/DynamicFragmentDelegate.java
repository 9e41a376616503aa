/*
 * Stands in for Play Services' helper that builds a fragment's view from a delegate created on demand: it asks
 * the subclass for the delegate, and when none results (no Play Services) it lets the subclass fill the frame
 * with a placeholder instead.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class DynamicFragmentDelegate {
    private FragmentDelegate delegate;

    protected abstract void addBuyButton(FrameLayout container);

    protected abstract void initializeDelegate(DelegateCallback callback);

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        initializeDelegate(created -> delegate = created);
        if (delegate == null) {
            addBuyButton(frame);
        } else {
            frame.addView(delegate.onCreateView(inflater, frame, savedInstanceState));
        }
        return frame;
    }
}
