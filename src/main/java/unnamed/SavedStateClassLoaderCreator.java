/*
 * Parcelable creator that rebuilds ViewPager.SavedState from a Parcel by delegating to
 * PagerStateHolder.fromParcel. The class-loader overload passes its loader through, and the plain
 * overload passes null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

public final class SavedStateClassLoaderCreator implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {
  private final PagerStateHolder reader;

  public SavedStateClassLoaderCreator(PagerStateHolder reader) {
    this.reader = reader;
  }

  @Override public final ViewPager.SavedState createFromParcel(Parcel in) {
    return PagerStateHolder.fromParcel(in, null);
  }

  @Override public final ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
    return PagerStateHolder.fromParcel(in, loader);
  }

  /**
   * This only allocates an empty array of the requested size for the parcel framework to fill.
   */
  @Override public final ViewPager.SavedState[] newArray(int size) {
    return new ViewPager.SavedState[size];
  }
}
