/*
 * Shows one news item's title, date, detail text and thumbnail, all taken from the shared AppState
 * rather than from the intent.
 */
package com.dream11prediction.myteam11;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import app.main.AppState;
import app.main.NewsItem;

/**
 * The news item that the list's tap left in AppState.selectedNews.
 */
public class NewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        NewsItem item = AppState.selectedNews;
        ((TextView) findViewById(R.id.title)).setText(item.title);
        ((TextView) findViewById(R.id.date)).setText(item.date);
        ((TextView) findViewById(R.id.detail)).setText(item.detail);
        // thumb is a path relative to the backend's images folder. Picasso shows the logo
        // placeholder until the download arrives.
        Picasso.get().load("https://app-backend.example/manage/images/" + item.thumb)
                .placeholder(R.mipmap.ic_logo).into((ImageView) findViewById(R.id.thumb));
    }
}
