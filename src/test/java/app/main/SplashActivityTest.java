/*
 * Tests the launch screen. Its licence check ends in a refusal dialog whose two buttons either
 * open a chat link and close, or just close. Its categories request fills AppState.categoryNames
 * and moves on to the main screen whether it succeeds or fails. setUp starts Host and builds
 * SplashActivity, whose check runs without further action. The categories tests send the request
 * themselves through the shared RequestQueueHolder queue, with SplashLoader and
 * SplashErrorListener as callbacks, and await replies with Host.waitFor before asserting.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.toolbox.JsonArrayRequest;
import com.dream11prediction.myteam11.MainActivity;
import com.dream11prediction.myteam11.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Built fresh in setUp for every test, so each test gets its own refusal dialog.
     */
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        Host.start();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Waits until any dialog has been shown, then takes the latest one as the refusal. The cast
     * fails if that dialog isn't an AndroidX AlertDialog.
     */
    private AlertDialog refusal() throws InterruptedException {
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void licenceCheckRefusesWithTheClosedDialog() throws Exception {
        AlertDialog dialog = refusal();
        assertTrue(dialog.isShowing());
        // The title id comes from the AndroidX dialog layout, while the message uses the platform
        // id.
        assertEquals("Temporary Closed", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Pay your due amount first", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A refusal must neither load categories nor start another screen.
        assertTrue(AppState.categoryNames.isEmpty());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void contactDeveloperOpensTheSupportChatAndCloses() throws Exception {
        refusal().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper, so the started intent and finish() are in
        // place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the start of the URL is checked, so the query after it can change without breaking
        // the test.
        assertTrue(intent.getDataString().startsWith("https://api.whatsapp.com/send?"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noThanksCloses() throws Exception {
        refusal().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** The categories request that SplashValidator sends once the check passes. */
    @Test
    public void categoriesKeepStatusOneAndOpenTheMainScreen() throws Exception {
        // The refusal is dismissed before the request is sent by hand in its place.
        refusal().dismiss();
        RequestQueueHolder.getInstance(splash).add(new JsonArrayRequest("https://app-backend.example/manage/api.php?cat=true",
                new SplashLoader(splash), new SplashErrorListener(splash)));
        // The activity finishing is taken as the end of loading. The categories and the toast are
        // checked only after it.
        Host.waitFor(() -> splash.isFinishing());
        // "11" and "0" are dropped, and the entry without a status toasts once.
        assertEquals(Arrays.asList("Cricket", "Basketball", "Football", "Kabaddi", "Hockey", "Baseball",
                "Volleyball", "Handball"), AppState.categoryNames);
        // shownToastCount counts every toast in the test, so exactly one toast was shown, the one
        // for the bad entry.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Error While Fatching Data", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesRequestErrorStillOpensTheMainScreen() throws Exception {
        // No answer exists for cat=unknown, so the request fails and SplashErrorListener runs
        // instead of SplashLoader.
        RequestQueueHolder.getInstance(splash).add(new JsonArrayRequest("https://app-backend.example/manage/api.php?cat=unknown",
                new SplashLoader(splash), new SplashErrorListener(splash)));
        Host.waitFor(() -> splash.isFinishing());
        assertEquals("No Valid Response Found", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen opens even though no categories were loaded.
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
