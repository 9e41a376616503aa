/*
 * Stands in for Play Services' interface of the wallet fragment that lives in Play Services.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

/**
 * Passes local objects such as the inflater, parent view and activity only inside ObjectWrapper,
 * and lets every call throw RemoteException.
 */
public interface RemoteWalletFragment {
    ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void onInflate(ObjectWrapper activity, WalletFragmentOptions options, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void initialize(WalletFragmentInitParams params) throws RemoteException;

    void setMaskedWalletRequest(MaskedWalletRequest request) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;
}
