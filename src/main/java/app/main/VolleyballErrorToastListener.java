/*
 * Reports a failed match request for a VolleyballFragment with a short toast. The error details
 * are ignored and none of the fragment's views change visibility.
 */
package app.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VolleyballErrorToastListener implements Response.ErrorListener {

    public final VolleyballFragment fragment;

    public VolleyballErrorToastListener(VolleyballFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "No Valid Response Found", Toast.LENGTH_SHORT).show();

    }
}
