/*
 * Stands in for Play Services' maps map fragment delegate: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface MapFragmentDelegate extends IInterface {
}
