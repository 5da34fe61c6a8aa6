/*
 * Dialog handler that runs the same way for any button, since which is ignored. It opens a
 * prefilled WhatsApp help chat through a VIEW intent, then finishes the SplashActivity.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dream11prediction.myteam11.SplashActivity;

public final class SupportDialogListener implements DialogInterface.OnClickListener{

    public final SplashActivity activity;
    public SupportDialogListener(SplashActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW")
                .setData(Uri.parse("https://api.whatsapp.com/send?phone=+910000000000&text=Need%20help"));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
