/*
 * Deprecated extension of MediationAdapterInfo that also supplies an Android View.
 */
package unnamed;

import android.view.View;

@Deprecated
public abstract interface NativeMediationAdapterInfo
  extends MediationAdapterInfo
{
  public abstract View getView();
}
