/*
 * Closes the dialog, opens FinishActivity and then calls finishAffinity, which ends MainActivity
 * and the activities below it in the task that share its affinity.
 */
package app.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dream11prediction.myteam11.FinishActivity;
import com.dream11prediction.myteam11.MainActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first so that it does not outlive the finishing activity.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, FinishActivity.class));
        activity.finishAffinity();
    }
}
