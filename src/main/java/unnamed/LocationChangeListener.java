/*
 * Declares a Binder callback that receives a location wrapped in an ObjectWrapper2.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface LocationChangeListener extends IInterface {
    void onLocationChanged(ObjectWrapper2 locationWrapper) throws RemoteException;
}
