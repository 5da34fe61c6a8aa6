package app.main;

import android.widget.Toast;

import com.dream11prediction.myteam11.NewsActivity;

public class NewsErrorListener implements c.a.b.q.a_2 {
    public final NewsActivity activity;

    public NewsErrorListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u volleyError) {
        // Every error gets the same message; its details are not shown.
        Toast.makeText(activity, "No Valid Response Found", Toast.LENGTH_SHORT).show();
    }
}
