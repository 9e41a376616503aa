/*
 * Stands in for the Play Services factory that turns a received binder into a MapFragmentDelegate (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class MapFragmentDelegateFactory {
    static MapFragmentDelegate asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
