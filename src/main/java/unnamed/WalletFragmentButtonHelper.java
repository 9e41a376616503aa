/*
 * Supplies the wallet fragment's dynamic delegate and its fallback UI. initializeDelegate creates
 * a remote delegate, wraps it and stores it in the WalletFragment, reports it to the callback, and
 * then pushes any pending init params, masked wallet request and enabled flag to it. addBuyButton
 * draws a placeholder button; clicking it shows the Play services availability error dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragment;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;
import com.obtanor.R;

public final class WalletFragmentButtonHelper extends DynamicFragmentDelegate implements View.OnClickListener {
   /**
    * The fragment whose static accessors supply the activity, style and pending values used below.
    */
   private WalletFragment fragment;

   private WalletFragmentButtonHelper(WalletFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      Activity activity = WalletFragment.a(this.fragment).getActivity();
      PlayServicesUtil.showErrorDialog(PlayServicesUtil.getAvailabilityStatus(activity), activity);
   }

   @Override
   protected final void addBuyButton(FrameLayout container) {
      Button button = new Button(WalletFragment.a(this.fragment).getActivity());
      button.setText(R.string.wallet_buy_button_place_holder);
      // The defaults -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, and they
      // remain in effect when no style is present.
      int width = -1;
      int height = -2;
      if(WalletFragment.e(this.fragment) != null) {
         WalletFragmentStyle style = WalletFragment.e(this.fragment).d;
         // Width and height are looked up in the style under the two keys, with the same -1 and -2
         // passed as fallbacks.
         if(style != null) {
            DisplayMetrics metrics = WalletFragment.a(this.fragment).getResources().getDisplayMetrics();
            width = style.a("buyButtonWidth", metrics, -1);
            height = style.a("buyButtonHeight", metrics, -2);
         }
      }

      button.setLayoutParams(new ViewGroup.LayoutParams(width, height));
      button.setOnClickListener(this);
      container.addView(button);
   }

   @Override
   protected final void initializeDelegate(DelegateCallback callback) {
      Activity activity = WalletFragment.a(this.fragment).getActivity();
      // Runs only when WalletFragment.b gives null, WalletFragment.c is true and an activity
      // exists; otherwise the method does nothing.
      if(WalletFragment.b(this.fragment) == null && WalletFragment.c(this.fragment) && activity != null) {
         try {
            RemoteWalletFragment delegate = WalletDynamite.createDelegate(activity, WalletFragment.d(this.fragment), WalletFragment.e(this.fragment), WalletFragment.f(this.fragment));
            WalletFragmentDelegate walletDelegate = new WalletFragmentDelegate(delegate, (byte)0);
            WalletFragment.a(this.fragment, walletDelegate);
            WalletFragment.g(this.fragment);
         } catch (GooglePlayServicesNotAvailableException e) {
            // When Play services is unavailable, the method returns without calling the callback
            // or applying any pending values.
            return;
         }

         // The callback receives the value of WalletFragment.b, which is read only after the
         // wrapper has been handed to the fragment above.
         callback.onDelegateCreated(WalletFragment.b(this.fragment));
         // Each of the three pending values is pushed only if present, and after a successful push
         // the matching WalletFragment call (i, k or m) runs.
         if(WalletFragment.h(this.fragment) != null) {
            WalletFragmentDelegate delegate = WalletFragment.b(this.fragment);
            WalletFragmentInitParams params = WalletFragment.h(this.fragment);

            try {
               delegate.delegate.initialize(params);
            } catch (RemoteException e) {
               // A failed remote call aborts initialization with an unchecked exception, so any
               // later pending values are not applied.
               throw new RuntimeException(e);
            }

            WalletFragment.i(this.fragment);
         }

         if(WalletFragment.j(this.fragment) != null) {
            WalletFragmentDelegate delegate = WalletFragment.b(this.fragment);
            MaskedWalletRequest request = WalletFragment.j(this.fragment);

            try {
               delegate.delegate.setMaskedWalletRequest(request);
            } catch (RemoteException e) {
               throw new RuntimeException(e);
            }

            WalletFragment.k(this.fragment);
         }

         if(WalletFragment.l(this.fragment) != null) {
            WalletFragmentDelegate delegate = WalletFragment.b(this.fragment);
            boolean enabled = WalletFragment.l(this.fragment).booleanValue();

            try {
               delegate.delegate.setEnabled(enabled);
            } catch (RemoteException e) {
               throw new RuntimeException(e);
            }

            WalletFragment.m(this.fragment);
         }
      }

   }

   // Public constructor; the byte parameter is unused.
   public WalletFragmentButtonHelper(WalletFragment fragment, byte unused) {
      this(fragment);
   }
}
