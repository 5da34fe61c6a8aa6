package app.main;

import android.widget.Toast;

public final class HomeErrorListener implements c.a.b.q.a_2 {
    public final BaseballFragment fragment;

    @Override
    public final void a(c.a.b.u volleyError) {
        // 0 equals Toast.LENGTH_SHORT. Every error gets the same message.
        Toast.makeText(fragment.j(), "No Valid Response Found", 0).show();
    }

    public HomeErrorListener(BaseballFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
