/*
 * Stands in for the Play Services factory that turns a received binder into an ObjectWrapper2 (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class ObjectWrapperFactory {
    static ObjectWrapper2 asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
