/*
 * Declares a Binder interface with two calls that each take a marker delegate and return an
 * IObjectWrapper.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InfoWindowAdapter extends IInterface {
    IObjectWrapper getInfoWindow(MarkerDelegate marker) throws RemoteException;

    IObjectWrapper getInfoContents(MarkerDelegate marker) throws RemoteException;
}
