/*
 * Volley success callback that replaces the activity's news list with NewsItem objects parsed from
 * the response. It binds them through a new NewsAdapter, then hides the progress view and shows
 * the list.
 */
package app.main;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.dream11prediction.myteam11.NewsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsLoader implements Response.Listener<JSONArray> {
    public final NewsActivity activity;

    @Override
    public void onResponse(JSONArray response) {
        activity.newsItems = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            // An entry missing any of the five keys is skipped with a toast, and the remaining
            // entries still load.
            try {
                JSONObject entry = response.getJSONObject(i);
                String id = entry.getString("id");
                String title = entry.getString("title");
                String thumb = entry.getString("thumb");
                String detail = entry.getString("detail");
                String date = entry.getString("date");
                NewsItem item = new NewsItem(id, title, thumb, detail, date);
                activity.newsItems.add(item);
            } catch (JSONException e) {
                Toast.makeText(activity, "Error While Fatching Data", Toast.LENGTH_SHORT).show();
            }
        }
        // The adapter shares activity.newsItems by reference.
        NewsAdapter adapter = new NewsAdapter(activity, activity.newsItems);
        activity.recyclerView.setAdapter(adapter);
        // There is no separate empty state here, so an empty response shows an empty list.
        // INVISIBLE keeps the progress view's space in the layout, unlike GONE.
        activity.progressView.setVisibility(View.INVISIBLE);
        activity.recyclerView.setVisibility(View.VISIBLE);
    }

    public NewsLoader(NewsActivity activity) {
        this.activity = activity;
    }
}
