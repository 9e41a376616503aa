/*
 * Returns from the deposit form to the home screen: a tap builds a new FragmentHome and puts it in
 * place of the current content of content_frame in one committed fragment transaction.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.view.View;

import com.obtanor.FragmentHome;
import com.obtanor.FragmentIsiDeposit;
import com.obtanor.R;

public final class DepositToHomeClickListener implements View.OnClickListener {
   private FragmentIsiDeposit fragment;

   public DepositToHomeClickListener(FragmentIsiDeposit fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      FragmentHome home = new FragmentHome();
      FragmentTransaction fragmentTransaction = this.fragment.getFragmentManager().beginTransaction();
      fragmentTransaction.replace(R.id.content_frame, home);
      fragmentTransaction.commit();
   }
}
