/*
 * Stands in for Play Services' maps overlay (bitmap descriptor) factory delegate: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface OverlayDelegate extends IInterface {
}
