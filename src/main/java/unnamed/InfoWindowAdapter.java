/*
 * Declares a Binder interface with two calls that each take a marker delegate and return an
 * ObjectWrapper2.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InfoWindowAdapter extends IInterface {
    ObjectWrapper2 getInfoWindow(MarkerDelegate marker) throws RemoteException;

    ObjectWrapper2 getInfoContents(MarkerDelegate marker) throws RemoteException;
}
