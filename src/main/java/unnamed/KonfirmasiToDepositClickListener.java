/*
 * Goes back from the confirmation screen to the deposit form: a tap builds a new
 * FragmentIsiDeposit instance instead of reusing an earlier one and puts it in place of the
 * content of content_frame in one committed transaction.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentIsiDeposit;
import com.obtanor.FragmentIsiDepositKonfirmasi;
import com.obtanor.R;

public final class KonfirmasiToDepositClickListener implements View.OnClickListener {
   private FragmentIsiDepositKonfirmasi fragment;

   public KonfirmasiToDepositClickListener(FragmentIsiDepositKonfirmasi fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      FragmentIsiDeposit isiDeposit = new FragmentIsiDeposit();
      FragmentTransaction fragmentTransaction = this.fragment.getFragmentManager().beginTransaction();
      fragmentTransaction.replace(R.id.content_frame, isiDeposit);
      fragmentTransaction.commit();
   }
}
