/*
 * Shows a news list loaded from the backend as a JSON array, with an interstitial ad that lives as
 * long as the screen. onCreate sets up the list with a linear layout and keeps the list and
 * progress views in public fields. It then hands the activity itself to NewsLoader,
 * NewsErrorListener and the back control's NewsAdClickListener, and those helpers can reach its
 * views and ad through that instance. Volley delivers the answer after onCreate has returned.
 */
package com.dream11prediction.myteam11;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.facebook.ads.InterstitialAd;

import java.util.List;

import app.main.NewsAdClickListener;
import app.main.NewsErrorListener;
import app.main.NewsLoader;
import app.main.RequestQueueHolder;

/**
 * The news list; NewsLoader fills it from the backend.
 */
public class NewsActivity extends AppCompatActivity {
    public List<Object> newsItems;
    public RecyclerView recyclerView;
    public View progressView;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        recyclerView = findViewById(R.id.newsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressView = findViewById(R.id.progress);

        // loadAd starts an asynchronous load, and the ad can only be shown once that load has
        // completed.
        interstitialAd = new InterstitialAd(this, getString(R.string.Interstitial));
        interstitialAd.loadAd();
        findViewById(R.id.back).setOnClickListener(new NewsAdClickListener(this));

        JsonArrayRequest request = new JsonArrayRequest("https://app-backend.example/manage/api.php?news=true",
                new NewsLoader(this), new NewsErrorListener(this));
        RequestQueueHolder.getInstance(this).add(request);
    }

    @Override
    protected void onDestroy() {
        // The ad is released before the activity's own teardown runs.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
