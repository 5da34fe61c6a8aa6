/*
 * Keeps app-wide state in public static fields that any screen can read or replace, and offers a
 * helper that shows a short toast in a given context.
 */
package app.main;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

public class AppState {
    public static List<String> categoryNames = null;
    public static MatchInfo selectedMatch = null;
    public static NewsItem selectedNews=null;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
