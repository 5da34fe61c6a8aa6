package app.main;

import com.dream11prediction.myteam11.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashValidator implements c.a.b.q.b_2 {
    public final SplashActivity activity;

    @Override
    public final void a(Object obj) {
        SplashActivity splashActivity = this.activity;
        JSONArray response = (JSONArray) obj;
        // Each entry is handled on its own, so two entries could start two requests or show two
        // dialogs. When there are no entries, or every entry fails to parse, nothing happens and
        // the splash stays open.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject item = response.getJSONObject(i);
                String validate = item.getString("validate");
                String status = item.getString("status");
                // The app only continues while the service is switched on and the key matches
                if (status.equals("on") && validate.equals("YOUR_VALIDATION_KEY")) {
                    // The follow-up response goes to SplashLoader, which opens the main screen.
                    c.a.b.x.g_2 request = new c.a.b.x.g_2("https://app-backend.example/manage/api.php?cat=true", new SplashLoader(splashActivity), new SplashErrorListener(splashActivity));
                    b.q.x.a_2.l(splashActivity).a(request);
                } else {
                    b.b.c.i.a_2 builder = new b.b.c.i.a_2(splashActivity);
                    builder.a.f = "Pay your due amount first";
                    builder.a.d = "Temporary Closed";
                    builder.a.k = false;
                    SupportDialogListener contactDeveloperClickListener = new SupportDialogListener(splashActivity);
                    builder.a.g = "Contact Developer";
                    builder.a.h = contactDeveloperClickListener;
                    ExitDialogListener exitDialogClickListener = new ExitDialogListener(splashActivity);
                    builder.a.i = "No Thanks";
                    builder.a.j = exitDialogClickListener;
                    // The dialog replaces the follow-up request, so the app goes no further.
                    builder.a().show();
                }
            } catch (JSONException e) {
                e.fillInStackTrace();
            }
        }
    }

    public SplashValidator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
