package app.main;

import android.widget.Toast;

/**
 * On a failed football request, only shows a toast and leaves the views unchanged.
 */
public final class ErrorToastListener implements c.a.b.q.a_2 {
    public final FootballFragment fragment;

    public ErrorToastListener(FootballFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public final void a(c.a.b.u volleyError) {
        Toast.makeText(this.fragment.j(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
    }
}
