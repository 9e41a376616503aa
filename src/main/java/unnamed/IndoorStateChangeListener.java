/*
 * Declares a Binder callback with one notification that takes no arguments and one that carries an
 * IndoorBuilding.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused() throws RemoteException;
    void onIndoorBuildingChanged(IndoorBuilding indoorBuilding) throws RemoteException;
}
