/*
 * Declares a Binder callback with a single argument-free notification.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapLoadedCallback extends IInterface {
    void onMapLoaded() throws RemoteException;
}
