package app.main;

import android.widget.Toast;

/**
 * On a failed match request, only shows a toast. The list, shimmer and error views are left as
 * they were.
 */
public final class MatchesErrorListener implements c.a.b.q.a_2 {
    public final CricketFragment fragment;

    public MatchesErrorListener(CricketFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public final void a(c.a.b.u volleyError) {
        Toast.makeText(this.fragment.j(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
    }
}
