/*
 * Stands in for Play Services' loader of the remote wallet fragment. The remote fragment lives in Play Services,
 * which this build does not have, so the loader always reports it not available.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

final class WalletDynamite {
    static RemoteWalletFragment createDelegate(Activity activity, Fragment fragment, WalletFragmentOptions options,
            DynamicFragmentDelegate lifecycleHelper) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(PlayServicesUtil.getAvailabilityStatus(activity));
    }
}
