package b.q.x;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue: every screen queues its requests through {@link #l(Context)}.
 */
public final class a_2 {
    private static a_2 instance;
    private final RequestQueue queue;

    private a_2(Context context) {
        // The application context keeps the queue from holding on to the first screen.
        this.queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized a_2 l(Context context) {
        if (instance == null) {
            instance = new a_2(context);
        }
        return instance;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }
}
