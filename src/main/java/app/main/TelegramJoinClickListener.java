/*
 * On click, opens a fixed Telegram invite link through an ACTION_VIEW intent from the given
 * DetailActivity, letting the system choose the app or browser.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dream11prediction.myteam11.DetailActivity;

public final class TelegramJoinClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public TelegramJoinClickListener(DetailActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/EXAMPLEINVITE")));
    }
}
