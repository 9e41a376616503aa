/*
 * Stands in for the Play Services factory that turns a received binder into a MapsInitializerDelegate (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class MapsInitializerDelegateFactory {
    static MapsInitializerDelegate asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
