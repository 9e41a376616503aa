/*
 * Stands in for the Play Services factory that turns a received binder into a CameraUpdateDelegate (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class CameraUpdateDelegateFactory {
    static CameraUpdateDelegate asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
