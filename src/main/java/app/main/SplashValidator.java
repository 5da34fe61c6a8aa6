/*
 * Volley success callback that checks a remote switch before the app continues. For each entry, if
 * status is "on" and validate equals the expected key, it requests the category list with
 * SplashLoader and SplashErrorListener. Otherwise it shows a non-cancelable "Temporary Closed"
 * dialog with contact and exit buttons.
 */
package app.main;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.dream11prediction.myteam11.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashValidator implements Response.Listener<JSONArray> {
    public final SplashActivity activity;

    @Override
    public final void onResponse(JSONArray obj) {
        SplashActivity splashActivity = this.activity;
        JSONArray response = (JSONArray) obj;
        // Each entry is checked on its own. An empty array triggers neither branch and leaves the
        // splash screen as it is, while an array with n entries runs the check n times.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject item = response.getJSONObject(i);
                String validate = item.getString("validate");
                String status = item.getString("status");
                // The app only continues while the service is switched on and the key matches
                if (status.equals("on") && validate.equals("YOUR_VALIDATION_KEY")) {
                    JsonArrayRequest request = new JsonArrayRequest("https://app-backend.example/manage/api.php?cat=true", new SplashLoader(splashActivity), new SplashErrorListener(splashActivity));
                    // Sent through the shared queue from RequestQueueHolder, using the splash
                    // activity as context.
                    RequestQueueHolder.getInstance(splashActivity).add(request);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
                    builder.setMessage("Pay your due amount first");
                    builder.setTitle("Temporary Closed");
                    // Not cancelable, so back or an outside tap cannot dismiss it; the user has to
                    // pick one of the two buttons.
                    builder.setCancelable(false);
                    SupportDialogListener contactDeveloperClickListener = new SupportDialogListener(splashActivity);
                    builder.setPositiveButton("Contact Developer", contactDeveloperClickListener);
                    ExitDialogListener exitDialogClickListener = new ExitDialogListener(splashActivity);
                    builder.setNegativeButton("No Thanks", exitDialogClickListener);
                    builder.create().show();
                }
            } catch (JSONException e) {
                // A malformed entry is skipped with no message, and the remaining entries are
                // still checked.
                e.fillInStackTrace();
            }
        }
    }

    public SplashValidator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
