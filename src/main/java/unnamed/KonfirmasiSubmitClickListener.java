/*
 * Submits the deposit confirmation: on a tap it checks connectivity with the fragment's util
 * helper and starts DepositKonfirmasiTask, or shows the no-connection alert when offline.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentIsiDepositKonfirmasi;

public final class KonfirmasiSubmitClickListener implements View.OnClickListener {
   private FragmentIsiDepositKonfirmasi fragment;

   public KonfirmasiSubmitClickListener(FragmentIsiDepositKonfirmasi fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      boolean connected = fragment.util.isNetworkAvailable(fragment.getActivity());
      if(connected) {
         (new DepositKonfirmasiTask(fragment)).execute(new Void[0]);
      } else {
         fragment.util.showAlert(fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
      }
   }
}
