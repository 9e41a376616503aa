/*
 * Stands in for the Play Services factory that turns a received binder into an IObjectWrapper (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class ObjectWrapperFactory {
    static IObjectWrapper asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
