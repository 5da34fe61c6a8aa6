/*
 * Builds the main screen: a banner slider fed by a slider request, a tab pager holding only the
 * sports that AppState.categoryNames names, and Telegram, News and Rate buttons. SliderLoader
 * fills the slider asynchronously and starts sliderView.timer, so onDestroy must allow for no
 * timer. A back callback opens an exit dialog instead of leaving.
 */
package com.dream11prediction.myteam11;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.tabs.TabLayout;

import app.main.AppState;
import app.main.BannerSlider;
import app.main.BaseballFragment;
import app.main.BasketFragment;
import app.main.CricketFragment;
import app.main.DismissClickListener;
import app.main.ExitClickListener;
import app.main.FootballFragment;
import app.main.HandballFragment;
import app.main.HockeyFragment;
import app.main.JoinTelegramClickListener;
import app.main.KabaddiFragment;
import app.main.RateAppDialog;
import app.main.RequestQueueHolder;
import app.main.SliderLoader;
import app.main.TabPagerAdapter;
import app.main.VolleyballFragment;

/**
 * The banner slider, the Telegram, News and Rate controls, and one tab per sport that the
 * categories enabled (AppState.categoryNames, filled by the splash screen).
 */
public class MainActivity extends AppCompatActivity {
    public BannerSlider sliderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The slider exists before the request is queued, because SliderLoader gets this activity
        // and the response may arrive any time after add.
        sliderView = new BannerSlider(this, findViewById(R.id.banner), findViewById(R.id.dots));
        // The error listener is null, so a failed slider request reaches no callback here and
        // leaves the timer unset.
        JsonArrayRequest sliderRequest = new JsonArrayRequest("https://app-backend.example/manage/api.php?slider=true",
                new SliderLoader(this), null);
        RequestQueueHolder.getInstance(this).add(sliderRequest);

        // In the order of MatchAdapter's sport ids 11 to 18.
        String[] names = {"Cricket", "Basketball", "Football", "Kabaddi", "Hockey", "Baseball", "Volleyball", "Handball"};
        // All eight fragments are created up front, and names[i] must line up with sports[i]. A
        // fragment whose name fails the filter below is never used.
        Fragment[] sports = {new CricketFragment(), new BasketFragment(), new FootballFragment(), new KabaddiFragment(),
                new HockeyFragment(), new BaseballFragment(), new VolleyballFragment(), new HandballFragment()};
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < names.length; i++) {
            // The loop walks names, not categoryNames, so tab order is fixed: if categoryNames
            // holds Hockey and then Cricket, the tabs are still Cricket, Hockey. If no name
            // matches, the pager is empty.
            if (AppState.categoryNames.contains(names[i])) {
                adapter.fragments.add(sports[i]);
                adapter.titles.add(names[i]);
            }
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        findViewById(R.id.telegram).setOnClickListener(new JoinTelegramClickListener(this));
        findViewById(R.id.news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NewsActivity.class));
            }
        });
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RateAppDialog(MainActivity.this).show();
            }
        });

        // Back asks before leaving.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A new Dialog is built on each back press, and both of its buttons are wired
                // before it is shown.
                Dialog dialog = new Dialog(MainActivity.this);
                dialog.setContentView(R.layout.dialog_exit);
                dialog.findViewById(R.id.exit).setOnClickListener(new ExitClickListener(MainActivity.this, dialog));
                dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(dialog));
                dialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // timer is null when SliderLoader never started it, for example after a failed slider
        // request. Cancelling it stops page-move tasks from posting to this destroyed activity.
        if (sliderView.timer != null) {
            sliderView.timer.cancel();
        }
        super.onDestroy();
    }
}
