package app.main;

import android.widget.Toast;

/**
 * Only shows a toast, so the views stay as they were when the request failed.
 */
public final class ErrorResponseListener implements c.a.b.q.a_2 {
    public final KabaddiFragment fragment;

    public ErrorResponseListener(KabaddiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.a.b.u volleyError) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.j(), "No Valid Response Found", 0).show();
    }
}
