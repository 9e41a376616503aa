/*
 * Adapts the FragmentDelegate lifecycle to a RemoteWalletFragment. Each forwarded callback calls
 * the remote object, wrapping Android objects in ObjectWrapper where the remote signature needs
 * it. Every RemoteException is rethrown as a RuntimeException, so callers see no checked remote
 * failures.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

public final class WalletFragmentDelegate implements FragmentDelegate {
   /**
    * Public so that WalletFragmentButtonHelper can call initialize, setMaskedWalletRequest and
    * setEnabled on the remote object directly.
    */
   public final RemoteWalletFragment delegate;

   private WalletFragmentDelegate(RemoteWalletFragment delegate) {
      this.delegate = delegate;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle args) {
      try {
         // The inflater and parent are wrapped before the remote call, and the returned wrapper is
         // unwrapped and cast to View; a non-View result would fail the cast.
         ObjectWrapper inflaterWrapper = ObjectWrapper.wrap(inflater);
         ObjectWrapper groupWrapper = ObjectWrapper.wrap(group);
         ObjectWrapper viewWrapper = this.delegate.onCreateView(inflaterWrapper, groupWrapper, args);
         return (View)ObjectWrapper.unwrap(viewWrapper);
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onStart() {
      try {
         this.delegate.onStart();
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
      // Options are read from attrs under extraWalletFragmentOptions; if the key is missing,
      // getParcelable yields null and that null is passed on.
      WalletFragmentOptions options = attrs.getParcelable("extraWalletFragmentOptions");

      try {
         // Only the activity is wrapped; options and savedInstanceState reach the remote call as
         // they are.
         this.delegate.onInflate(ObjectWrapper.wrap(activity), options, savedInstanceState);
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      try {
         this.delegate.onCreate(savedInstanceState);
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onResume() {
      try {
         this.delegate.onResume();
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      try {
         this.delegate.onSaveInstanceState(outState);
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onPause() {
      try {
         this.delegate.onPause();
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onStop() {
      try {
         this.delegate.onStop();
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onDestroyView() {
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onLowMemory() {
   }

   // Package-visible constructor; the byte parameter is unused.
   WalletFragmentDelegate(RemoteWalletFragment delegate, byte unused) {
      this(delegate);
   }
}
