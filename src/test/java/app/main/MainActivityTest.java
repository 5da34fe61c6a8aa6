/*
 * Robolectric tests of the main screen, each built fresh with three category names. They cover
 * which tabs appear and in what order, the banner slider filled from the backend and its link,
 * Telegram and timer paging, and replacing the slider timer on new data and cancelling it on
 * destroy. They also cover the Telegram, news and rate controls and the exit confirmation.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.dream11prediction.myteam11.FinishActivity;
import com.dream11prediction.myteam11.MainActivity;
import com.dream11prediction.myteam11.NewsActivity;
import com.dream11prediction.myteam11.R;
import com.dream11prediction.myteam11.WebActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Tennis and the listed order are deliberate: the first test expects Tennis to be dropped
        // and Cricket to come before Football.
        AppState.categoryNames = new ArrayList<>(Arrays.asList("Football", "Cricket", "Tennis"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Runs every task already posted to the main looper, including those posted by timer tasks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started intent, or returns null when nothing has been started since the last
     * call.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabsFollowTheKeptCategoriesInSportOrder() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Three names were given but only two tabs are expected.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Cricket", tabs.getTabAt(0).getText().toString());
        assertEquals("Football", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void sliderFillsFromTheBackendAndATapOpensItsLink() throws Exception {
        ViewPager banner = main.findViewById(R.id.banner);
        // The adapter is set only once the slider answer has arrived.
        Host.waitFor(() -> banner.getAdapter() != null);
        // The entry without a thumb is skipped.
        assertEquals(3, banner.getAdapter().getCount());
        // The slide's thumb path is prefixed with the backend's images folder before it reaches
        // Picasso.
        assertTrue(Host.images.contains(Uri.parse("https://app-backend.example/manage/images/slider/offer.png")));

        ((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app-backend.example/manage/offer.html", web.getStringExtra("link"));
        // Slider pages opened in WebActivity always get this fixed title.
        assertEquals("Notification Details", web.getStringExtra("title"));

        ((View) banner.getAdapter().instantiateItem(banner, 1)).performClick();
        // The second slide's link is a Telegram invite, so it opens through ACTION_VIEW instead of
        // WebActivity.
        Intent telegram = next();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://t.me/joinchat/EXAMPLE_INVITE", telegram.getDataString());

        // The timer task moves one page on and wraps after the last.
        for (int expected : new int[] {1, 2, 0}) {
            // The timer's task is run directly instead of waiting for it to fire, and idle then
            // applies the page change it posted. With three pages, 0 goes to 1, then 2, then wraps
            // to 0.
            main.sliderView.getTimerTask().run();
            idle();
            assertEquals(expected, banner.getCurrentItem());
        }
    }

    /**
     * Counts live threads whose names start with "Timer-", the default name that java.util.Timer
     * gives its thread.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void newSliderDataReplacesTheSlideTimerAndClosingCancelsIt() throws Exception {
        ViewPager banner = main.findViewById(R.id.banner);
        TabPagerAdapter tabs = (TabPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        CricketFragment cricket = (CricketFragment) tabs.fragments.get(0);
        FootballFragment football = (FootballFragment) tabs.fragments.get(1);
        // The screen closes once its tabs have loaded too.
        Host.waitFor(() -> banner.getAdapter() != null && cricket.recyclerView.getAdapter() != null
                && football.recyclerView.getAdapter() != null);
        // The baseline includes the slider's current timer thread.
        long timers = timerThreads();
        // This time there are no banners: the timer still ticks, and the page stays.
        new SliderLoader(main).onResponse(new JSONArray());
        main.sliderView.getTimerTask().run();
        idle();
        // With an empty adapter the tick leaves the pager on page 0.
        assertEquals(0, banner.getCurrentItem());
        // Returning to the baseline shows that the new timer replaced the old one instead of
        // adding a thread.
        Host.waitFor(() -> timerThreads() == timers);
        controller.destroy();
        // Destroying the screen leaves one timer thread fewer than the baseline.
        Host.waitFor(() -> timerThreads() == timers - 1);
    }

    @Test
    public void controlsOpenTelegramNewsAndTheStorePage() {
        main.findViewById(R.id.telegram).performClick();
        assertEquals("https://t.me/joinchat/EXAMPLE_INVITE", next().getDataString());

        main.findViewById(R.id.news).performClick();
        assertEquals(NewsActivity.class.getName(), next().getComponent().getClassName());

        main.findViewById(R.id.rate).performClick();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button only closes the dialog, so no activity is started.
        rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(rate.isShowing());
        assertEquals(null, next());

        main.findViewById(R.id.rate).performClick();
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the store page built from the app's own package name.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(rate.isShowing());
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back shows a dialog instead of finishing at once. Cancel closes it and the activity
        // keeps running.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        // Exit starts FinishActivity and finishes the main screen.
        exit.findViewById(R.id.exit).performClick();
        assertFalse(exit.isShowing());
        assertEquals(FinishActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
