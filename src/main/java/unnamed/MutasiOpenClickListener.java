/*
 * Checks the date range chosen on FragmentCekRekening before opening the history screen, calling
 * daysBetween anew in each branch. A negative value shows an alert about the end date. A value of
 * 0 or 1 puts both dates, the session id and the username in a bundle and replaces content_frame
 * with FragmentCekMutasi. Anything above 1 shows an alert about the range limit.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obtanor.FragmentCekMutasi;
import com.obtanor.FragmentCekRekening;
import com.obtanor.R;

public final class MutasiOpenClickListener implements View.OnClickListener {

    private FragmentCekRekening rekeningFragment;

    public MutasiOpenClickListener(FragmentCekRekening rekening) {
        rekeningFragment = rekening;
    }

    @Override
    public final void onClick(View view) {
        if (rekeningFragment.daysBetween() < 0L) {
            rekeningFragment.helper.showAlert(rekeningFragment.getActivity(), "Maaf Anda salah memasukkan tanggal Akhir");
        } else if (rekeningFragment.daysBetween() == 1L || rekeningFragment.daysBetween() == 0L) {
            Bundle bundle = new Bundle();
            bundle.putString("TGLAWAL", FragmentCekRekening.startDate);
            bundle.putString("TGLAKHIR", FragmentCekRekening.endDate);
            bundle.putString("SESSIONID", FragmentCekRekening.getSessionId());
            bundle.putString("USERNAME", FragmentCekRekening.username);
            Fragment mutasi = new FragmentCekMutasi();
            mutasi.setArguments(bundle);
            FragmentTransaction transaction = rekeningFragment.getFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, mutasi);
            transaction.commit();
        } else if (rekeningFragment.daysBetween() > 1L)
            rekeningFragment.helper.showAlert(rekeningFragment.getActivity(), "Mutasi Max untuk 2 hari, untuk yang lebih lengkap, " +
                    "Silahkan login di www.mobilepay.example");
    }
}
