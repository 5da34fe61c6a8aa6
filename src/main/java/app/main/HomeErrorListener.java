/*
 * Volley error callback tied to a BaseballFragment; it shows a short toast in the fragment's
 * activity and ignores the VolleyError.
 */
package app.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HomeErrorListener implements Response.ErrorListener {
    public final BaseballFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Every error gets the same message.
        Toast.makeText(fragment.getActivity(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
    }

    public HomeErrorListener(BaseballFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
