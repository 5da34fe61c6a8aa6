/*
 * Displays a web page in a WebView beneath a title, with both read from the launching intent's
 * extras, and keeps an interstitial ad for the screen's lifetime. The back control gets
 * WebAdClickListener with this activity, which can reach the ad through the public field.
 */
package com.dream11prediction.myteam11;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import app.main.WebAdClickListener;

/**
 * Shows the page of the "link" extra under the "title" extra.
 */
public class WebActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));

        WebView webView = findViewById(R.id.web);
        // JavaScript is enabled so that pages which depend on scripts still render.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("link"));

        // The ad loads asynchronously from here on and can be shown only after that load
        // completes.
        interstitialAd = new InterstitialAd(this, getString(R.string.Interstitial));
        interstitialAd.loadAd();
        findViewById(R.id.back).setOnClickListener(new WebAdClickListener(this));
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }
}
