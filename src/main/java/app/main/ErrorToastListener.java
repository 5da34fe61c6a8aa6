/*
 * Handles Volley request failures for a FootballFragment. Every failure shows the same short toast
 * in the fragment's current activity, and the VolleyError is never examined.
 */
package app.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorToastListener implements Response.ErrorListener {
    public final FootballFragment fragment;

    public ErrorToastListener(FootballFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.fragment.getActivity(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
    }
}
