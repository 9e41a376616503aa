/*
 * Stands in for Play Services' callback that receives a fragment's delegate once it has been created.
 */
package unnamed;

public interface DelegateCallback {
    void onDelegateCreated(FragmentDelegate delegate);
}
