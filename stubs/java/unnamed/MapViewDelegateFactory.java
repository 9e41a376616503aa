/*
 * Stands in for the Play Services factory that turns a received binder into a MapViewDelegate (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class MapViewDelegateFactory {
    static MapViewDelegate asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
