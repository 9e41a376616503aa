/*
 * Declares a Binder callback that receives a location wrapped in an IObjectWrapper.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface LocationChangeListener extends IInterface {
    void onLocationChanged(IObjectWrapper locationWrapper) throws RemoteException;
}
