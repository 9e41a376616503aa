/*
 * Stands in for Play Services' maps map view delegate: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface MapViewDelegate extends IInterface {
}
