/*
 * Click handler for one helpdesk response. On click it passes that response's date, user, subject
 * and message, with its fragment, to the static FragmentHelpdeskRespon.openReply.
 */
package unnamed;

import android.view.View;

import com.obtanor.FragmentHelpdeskRespon;

public final class ResponReplyClickListener implements View.OnClickListener {
    private String tanggal;
    private String user;
    private String subject;
    private String message;
    private FragmentHelpdeskRespon respon;

    /**
     * Values are fixed when the listener is built, so each listener stays tied to the one response
     * it was made for.
     */
    public ResponReplyClickListener(FragmentHelpdeskRespon respon, String tanggal, String user, String subject, String message) {
        this.respon = respon;
        this.tanggal = tanggal;
        this.user = user;
        this.subject = subject;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        FragmentHelpdeskRespon.openReply(respon, tanggal, user, subject, message);
    }
}
