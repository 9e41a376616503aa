/*
 * Stands in for Play Services' IObjectWrapper of the maps binder layer: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
