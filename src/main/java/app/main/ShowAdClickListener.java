/*
 * On click, shows the DetailActivity's ad only if it has loaded, then always goes back through the
 * activity's back-pressed dispatcher.
 */
package app.main;

import android.view.View;

import com.dream11prediction.myteam11.DetailActivity;

public final class ShowAdClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public ShowAdClickListener(DetailActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        if (this.activity.ad.isAdLoaded()) {
            this.activity.ad.show();
        }
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
