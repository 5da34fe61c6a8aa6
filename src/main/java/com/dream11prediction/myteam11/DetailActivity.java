/*
 * Shows one match, with a title from the "title" intent extra and a two-tab pager of overview and
 * team fragments. An interstitial ad is created and loaded in onCreate and destroyed in onDestroy.
 * The back and Telegram listeners receive this activity, so they can reach its public ad field.
 */
package com.dream11prediction.myteam11;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import app.main.OverviewFragment;
import app.main.ShowAdClickListener;
import app.main.TabPagerAdapter;
import app.main.TeamViewFragment;
import app.main.TelegramJoinClickListener;

/**
 * One match (AppState.selectedMatch): its overview and its team, under the "title" extra.
 */
public class DetailActivity extends AppCompatActivity {
    public InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));

        ad = new InterstitialAd(this, getString(R.string.Interstitial));
        ad.loadAd();

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Each fragment is added together with its title, which keeps the two lists in step.
        adapter.fragments.add(new OverviewFragment());
        adapter.titles.add("Overview");
        adapter.fragments.add(new TeamViewFragment());
        adapter.titles.add("Team");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        findViewById(R.id.back).setOnClickListener(new ShowAdClickListener(this));
        findViewById(R.id.telegram).setOnClickListener(new TelegramJoinClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // ad was set in onCreate, so it is released here before the activity goes.
        ad.destroy();
        super.onDestroy();
    }
}
