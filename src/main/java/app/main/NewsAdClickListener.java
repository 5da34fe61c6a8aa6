/*
 * Click handler that shows the activity's interstitial ad only if it has finished loading. It then
 * performs back navigation through the back-press dispatcher whether or not an ad was shown.
 */
package app.main;

import android.view.View;

import com.dream11prediction.myteam11.NewsActivity;

public final class NewsAdClickListener implements View.OnClickListener {
    public final NewsActivity activity;

    @Override
    public final void onClick(View view) {
        if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public NewsAdClickListener(NewsActivity newsActivity) {
        this.activity = newsActivity;
    }
}
