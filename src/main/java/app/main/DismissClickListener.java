/*
 * Click handler that dismisses the dialog passed to its constructor, whichever view was clicked.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
