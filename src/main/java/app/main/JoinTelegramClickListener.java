/*
 * Click handler that opens a fixed Telegram invite link through an ACTION_VIEW intent started from
 * the given MainActivity, so the system picks whichever app handles it.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dream11prediction.myteam11.MainActivity;

public final class JoinTelegramClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/EXAMPLE_INVITE")));
    }

    public JoinTelegramClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
