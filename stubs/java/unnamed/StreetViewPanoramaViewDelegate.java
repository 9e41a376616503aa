/*
 * Stands in for Play Services' maps street view panorama view delegate: a binder interface whose members no caller uses beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface StreetViewPanoramaViewDelegate extends IInterface {
}
