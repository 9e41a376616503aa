/*
 * Declares three Binder callbacks for the start, progress and end of a drag, and each one receives
 * a marker delegate.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDragListener extends IInterface {
    void onMarkerDragStart(MarkerDelegate markerDelegate) throws RemoteException;
    void onMarkerDrag(MarkerDelegate markerDelegate) throws RemoteException;
    void onMarkerDragEnd(MarkerDelegate markerDelegate) throws RemoteException;
}
