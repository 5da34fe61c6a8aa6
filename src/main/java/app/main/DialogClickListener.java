package app.main;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves every dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener instance = new DialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog closes by itself; nothing else to do.
    }
}
