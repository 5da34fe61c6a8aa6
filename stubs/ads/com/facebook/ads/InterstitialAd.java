// Stand-in for the ad network SDK, which no registry here serves. An interstitial loads at once when
// asked, and show() plays it at once; it has to be loaded again before it shows again.
// destroy() releases it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
