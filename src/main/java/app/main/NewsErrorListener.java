/*
 * Volley error callback tied to a NewsActivity; any failure, whatever its cause, shows the same
 * short "No Valid Response Found" toast in that activity.
 */
package app.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dream11prediction.myteam11.NewsActivity;

public class NewsErrorListener implements Response.ErrorListener {
    public final NewsActivity activity;

    public NewsErrorListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity, "No Valid Response Found", Toast.LENGTH_SHORT).show();
    }
}
