/*
 * Handles a failed splash request. It shows a failure toast, then still starts MainActivity and
 * finishes the splash screen, so the user moves on without the response.
 */
package app.main;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dream11prediction.myteam11.MainActivity;
import com.dream11prediction.myteam11.SplashActivity;

public final class SplashErrorListener implements Response.ErrorListener {
  public final SplashActivity activity;

  public SplashErrorListener(SplashActivity activity){
    this.activity=activity;
  }

  @Override
  public final void onErrorResponse(VolleyError volleyError) {
    Toast.makeText(this.activity, "No Valid Response Found", Toast.LENGTH_SHORT).show();
    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    // Finishing removes the splash from the back stack, so pressing back from MainActivity does
    // not return to it.
    this.activity.finish();
  }
}
