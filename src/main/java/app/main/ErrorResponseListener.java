/*
 * Failure callback for KabaddiFragment's match request: whatever the VolleyError, it shows one
 * short toast on the fragment's activity and leaves the views as they are.
 */
package app.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final KabaddiFragment fragment;

    public ErrorResponseListener(KabaddiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.fragment.getActivity(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
    }
}
