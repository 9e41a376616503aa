/*
 * Stands in for the Play Services factory that turns a received binder into a OverlayDelegate (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class OverlayDelegateFactory {
    static OverlayDelegate asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
