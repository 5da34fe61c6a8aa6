/*
 * A single shared instance with no fields, usable as a Volley listener. It walks the response
 * array and reads each element's status string without keeping it. A non-object element or a
 * missing key raises JSONException, which is caught per element so the loop continues.
 */
package app.main;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResponseListener implements Response.Listener<JSONArray> {
    public static final StatusResponseListener INSTANCE =new StatusResponseListener();

    @Override
    public final void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObj = response.getJSONObject(i);

                jsonObj.getString("status");
            } catch (JSONException e) {
                e.fillInStackTrace();
            }
        }
    }
}
