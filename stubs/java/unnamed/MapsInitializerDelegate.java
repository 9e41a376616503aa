/*
 * Stands in for Play Services' maps initializer delegate: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface MapsInitializerDelegate extends IInterface {
}
