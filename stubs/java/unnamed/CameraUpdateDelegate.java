/*
 * Stands in for Play Services' maps camera update factory delegate: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface CameraUpdateDelegate extends IInterface {
}
