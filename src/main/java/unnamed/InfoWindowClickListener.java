/*
 * Declares a Binder callback that is handed a marker delegate and returns nothing.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InfoWindowClickListener extends IInterface {
    void onInfoWindowClick(MarkerDelegate markerDelegate) throws RemoteException;
}
