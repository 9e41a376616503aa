/*
 * Declares a Binder callback that receives a marker delegate and returns a boolean to the caller.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(MarkerDelegate markerDelegate) throws RemoteException;
}
