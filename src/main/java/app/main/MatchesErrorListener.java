/*
 * Handles Volley request failures for a CricketFragment. Every failure shows one fixed short toast
 * in the fragment's activity, and the error itself is ignored.
 */
package app.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MatchesErrorListener implements Response.ErrorListener {
    public final CricketFragment fragment;

    public MatchesErrorListener(CricketFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.fragment.getActivity(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
    }
}
