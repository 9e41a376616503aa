/*
 * Deprecated interface exposing two raw Class values, one for additional parameters and one for
 * server parameters.
 */
package unnamed;

@Deprecated
public abstract interface MediationAdapterInfo
{
  public abstract Class getAdditionalParametersType();
  
  public abstract Class getServerParametersType();
}
