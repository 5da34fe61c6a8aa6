package com.dream11prediction.myteam11;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The plain screen that the exit dialog's Exit button leaves the app on.
 */
public class FinishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
    }
}
