package app.main;

import android.view.View;

import com.dream11prediction.myteam11.WebActivity;

public final class WebAdClickListener implements View.OnClickListener {

    public final WebActivity activity;

    public WebAdClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The back press below runs whether or not an ad was shown.
        if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
