/*
 * Stands in for the Play Services factory that turns a received binder into a MarkerDelegate (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class MarkerDelegateFactory {
    static MarkerDelegate asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
