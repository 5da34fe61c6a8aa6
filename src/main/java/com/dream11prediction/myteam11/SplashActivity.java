package com.dream11prediction.myteam11;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import app.main.AppState;
import app.main.RequestQueueHolder;
import app.main.SplashValidator;

/**
 * Launcher. Checks the app's licence with the backend; SplashValidator goes on to the categories
 * and the main screen only when the check passes, and shows the "Temporary Closed" dialog otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // SplashLoader adds the enabled category names here.
        AppState.categoryNames = new ArrayList<>();
        JsonArrayRequest request = new JsonArrayRequest("https://app-backend.example/manage/api.php?validate=true",
                new SplashValidator(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Without an answer the check has not passed, so the splash stays.
                Toast.makeText(SplashActivity.this, "No Valid Response Found", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueueHolder.getInstance(this).add(request);
    }
}
