/*
 * Sends a helpdesk message from a dialog button: whichever button this listener is attached to, it
 * starts HelpdeskSendTask when the network is available or shows the no-connection alert
 * otherwise, ignoring the dialog and which arguments.
 */
package unnamed;

import android.content.DialogInterface;

import com.obtanor.FragmentHelpdeskPesan;

public final class HelpdeskSendDialogListener implements DialogInterface.OnClickListener {
   private FragmentHelpdeskPesan fragment;

   public HelpdeskSendDialogListener(FragmentHelpdeskPesan fragment) {
      this.fragment = fragment;
   }

   public final void onClick(DialogInterface dialog, int which) {
      boolean connected = fragment.helper.isNetworkAvailable(fragment.getActivity());
      if(connected) {
         (new HelpdeskSendTask(fragment)).execute(new Void[0]);
      } else {
         fragment.helper.showAlert(fragment.getActivity(), "Maaf, Pastikan Koneksi Internet Anda UP");
      }

   }
}
