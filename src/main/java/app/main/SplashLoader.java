/*
 * Volley success callback that collects the names of categories whose status is "1" into shared
 * AppState.categoryNames, then opens MainActivity and finishes the splash screen. SplashValidator
 * issues this request once its check passes.
 */
package app.main;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.dream11prediction.myteam11.MainActivity;
import com.dream11prediction.myteam11.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashLoader implements Response.Listener<JSONArray> {
    public final SplashActivity activity;

    @Override
    public final void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject item = response.getJSONObject(i);
                item.getString("id");
                String name = item.getString("name");
                String status = item.getString("status");
                // Every '#' is removed first, so "#1" and "1#" count as enabled, while "11" or
                // "on" do not.
                if (status.replace("#", "").equals("1")) {
                    // The list is appended to without being cleared, so the same name can appear
                    // more than once.
                    AppState.categoryNames.add(name);
                }
            } catch (JSONException e) {
                Toast.makeText(activity, "Error While Fatching Data", Toast.LENGTH_SHORT).show();
            }
        }
        // MainActivity opens even when every entry failed to parse or the array was empty.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public SplashLoader(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
