package unnamed;

import android.content.DialogInterface;

// "No-op"-clicked, the button only closes the dialog
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

	NoOpDialogClickListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
