package unnamed;

import android.support.v4.app.FragmentActivity;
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
         PpobHelper helper = fragment.helper;
         FragmentActivity activity = fragment.getActivity();
         String message = "Maaf, Pastikan Koneksi Internet Anda UP";
         helper.showAlert(activity, message);
      }

   }
}
