/*
 * Stands in for Play Services' maps marker delegate: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
