/*
 * Stands in for Play Services' object wrapper (IObjectWrapper) of the maps binder layer: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface ObjectWrapper2 extends IInterface {
}
