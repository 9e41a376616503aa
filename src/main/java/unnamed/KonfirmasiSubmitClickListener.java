package unnamed;

import android.support.v4.app.FragmentActivity;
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
         PpobHelper helper = fragment.util;
         FragmentActivity activity = fragment.getActivity();
         String message = "Maaf, Pastikan Koneksi Internet Anda UP";
         helper.showAlert(activity, message);
      }
   }
}
