/*
 * Stands in for the Play Services factory that turns a received binder into a IndoorBuilding (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class IndoorBuildingFactory {
    static IndoorBuilding asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
