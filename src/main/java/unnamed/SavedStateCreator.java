package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

/**
 * Recreates pager saved state from a parcel; the held stateHolder is never used.
 */
public final class SavedStateCreator implements Parcelable.Creator {
   private PagerStateHolder stateHolder;

   public SavedStateCreator(PagerStateHolder stateHolder) {
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      // A null class loader is passed, so nested parcelables resolve with the default loader.
      return PagerStateHolder.fromParcel(source, null);
   }

   @Override
   public final Object[] newArray(int size) {
      // The array element type is ViewPager.SavedState, not PagerStateHolder.
      return new ViewPager.SavedState[size];
   }
}
