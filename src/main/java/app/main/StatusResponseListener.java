package app.main;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless, so one shared INSTANCE serves every status request.
 */
public final class StatusResponseListener implements c.a.b.q.b_2 {
    public static final StatusResponseListener INSTANCE =new StatusResponseListener();

    @Override
    public final void a(Object response) {
        JSONArray s = (JSONArray) response;
        for (int i = 0; i < s.length(); i++) {
            // A row without "status" is skipped, and the loop carries on with the rest.
            try {
                JSONObject jsonObj = s.getJSONObject(i);

                String status = jsonObj.getString("status");
            } catch (JSONException e) {
                e.fillInStackTrace();
            }
        }
    }
}
