package app.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HomeErrorListener implements Response.ErrorListener {
    public final BaseballFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // 0 equals Toast.LENGTH_SHORT. Every error gets the same message.
        Toast.makeText(fragment.getActivity(), "No Valid Response Found", 0).show();
    }

    public HomeErrorListener(BaseballFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
