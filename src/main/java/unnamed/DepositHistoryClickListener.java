/*
 * Handles a tap on the deposit history control: if the helper reports a network connection it
 * starts DepositHistoryLoadTask for this fragment, otherwise it shows the no-connection alert and
 * sends no request.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentIsiDeposit;

public final class DepositHistoryClickListener implements View.OnClickListener {
   private FragmentIsiDeposit fragment;

   public DepositHistoryClickListener(FragmentIsiDeposit fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      boolean connected = fragment.helper.isNetworkAvailable(fragment.getActivity());
      if(connected) {
         (new DepositHistoryLoadTask(fragment)).execute(new Void[0]);
      } else {
         fragment.helper.showAlert(fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
      }

   }
}
