/*
 * Stands in for Play Services' maps indoor building delegate: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface IndoorBuilding extends IInterface {
}
