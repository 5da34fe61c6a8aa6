package app.main;

import android.view.View;

import com.dream11prediction.myteam11.NewsActivity;

public final class NewsAdClickListener implements View.OnClickListener {
    public final NewsActivity activity;

    @Override
    public final void onClick(View view) {
        NewsActivity newsActivity = this.activity;
        // The ad is shown only when it has loaded. The next step runs either way.
        if (newsActivity.interstitialAd.isAdLoaded()) {
            newsActivity.interstitialAd.show();
        }
        newsActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public NewsAdClickListener(NewsActivity newsActivity) {
        this.activity = newsActivity;
    }
}
