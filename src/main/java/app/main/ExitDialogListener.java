/*
 * Finishes the given SplashActivity when any dialog button is pressed, because the which argument
 * is ignored.
 */
package app.main;

import android.content.DialogInterface;

import com.dream11prediction.myteam11.SplashActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener{

    public final SplashActivity activity;
    public ExitDialogListener(SplashActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
