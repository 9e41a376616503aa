/*
 * Deprecated interface that adds nothing to the two MediationAdapterInfo methods.
 */
package unnamed;

@Deprecated
@SuppressWarnings("rawtypes")
public abstract interface CustomEventAdapterInfo
  extends MediationAdapterInfo
{
}
