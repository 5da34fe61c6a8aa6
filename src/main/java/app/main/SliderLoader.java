/*
 * Volley success callback that builds the banner slider's image and link lists from a JSON array
 * and hands them to the slider's pager adapter. It then restarts the auto-advance timer. Each
 * entry adds its thumb as an image URL under the backend images path and its detail as the
 * matching link, so the two lists stay index-aligned.
 */
package app.main;

import com.android.volley.Response;
import com.dream11prediction.myteam11.MainActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SliderLoader implements Response.Listener<JSONArray> {
    public final MainActivity activity;

    @Override
    public final void onResponse(JSONArray response) {
        ArrayList<String> imageUrls = new ArrayList<>();
        ArrayList<String> linkUrls = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject item = response.getJSONObject(i);
                // Since getString throws on a missing key, an entry lacking id, title or date is
                // skipped as well, even though those values are discarded.
                item.getString("id");
                item.getString("title");
                String thumb = item.getString("thumb");
                String detail = item.getString("detail");
                item.getString("date");
                imageUrls.add("https://app-backend.example/manage/images/" + thumb);
                linkUrls.add(detail);
            } catch (JSONException e) {
                // Failed entries are dropped without any toast or log output.
                e.fillInStackTrace();
            }
        }
        ImagePagerAdapter imagePagerAdapter = activity.sliderView.sliderAdapter;
        imagePagerAdapter.imageUrls = imageUrls;
        imagePagerAdapter.linkUrls = linkUrls;
        imagePagerAdapter.imageMode = 1;
        activity.sliderView.pager.setAdapter(imagePagerAdapter);
        TimerTask timerTask = activity.sliderView.getTimerTask();
        // One timer slides the banner: new data replaces it, and MainActivity cancels it at destroy.
        if (activity.sliderView.timer != null) activity.sliderView.timer.cancel();
        activity.sliderView.timer = new Timer();
        // The first advance waits one second per image, then repeats every 3000 ms. With 4 images
        // the first slide moves after 4000 ms; an empty response gives a delay of 0.
        activity.sliderView.timer.schedule(timerTask, imageUrls.size() * 1000, 3000);
    }

    public SliderLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
