/*
 * Stands in for the support library's reader of ViewPager saved state: it rebuilds a ViewPager.SavedState from a
 * Parcel with the given class loader (null: the default loader) through the state's own Parcel constructor, which
 * the support library keeps package-private.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.view.ViewPager;

import java.lang.reflect.Constructor;

public final class PagerStateHolder {
    static ViewPager.SavedState fromParcel(Parcel in, ClassLoader loader) {
        try {
            Constructor<ViewPager.SavedState> constructor = ViewPager.SavedState.class.getDeclaredConstructor(Parcel.class, ClassLoader.class);
            constructor.setAccessible(true);
            return constructor.newInstance(in, loader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
