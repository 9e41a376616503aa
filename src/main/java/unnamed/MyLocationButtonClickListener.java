/*
 * Declares a Binder callback that takes no arguments and returns a boolean.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick() throws RemoteException;
}
