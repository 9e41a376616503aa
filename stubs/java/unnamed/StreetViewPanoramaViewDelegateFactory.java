/*
 * Stands in for the Play Services factory that turns a received binder into a StreetViewPanoramaViewDelegate (null stays null).
 */
package unnamed;

import android.os.IBinder;

final class StreetViewPanoramaViewDelegateFactory {
    static StreetViewPanoramaViewDelegate asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
