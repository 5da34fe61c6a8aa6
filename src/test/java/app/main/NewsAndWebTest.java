/*
 * Drives the news list, the news detail and the web screen under Robolectric. It checks what each
 * screen shows from the news data, the toasts raised for a bad entry or a failed request, and the
 * interstitial ad each screen holds. Each test builds its activities fresh through setup(), after
 * Host.start() in the @Before method, and waits for asynchronous results with Host.waitFor and a
 * condition. Interstitial state is read through isAdLoaded(): the tests expect it loaded after
 * setup, and not loaded once back is pressed or the activity is destroyed.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dream11prediction.myteam11.NewsActivity;
import com.dream11prediction.myteam11.NewsDetailActivity;
import com.dream11prediction.myteam11.R;
import com.dream11prediction.myteam11.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsAndWebTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any activity being built, because the activities start
        // their requests during setup().
        Host.start();
    }

    /**
     * Reads a view's text by id. It throws ClassCastException if the view isn't a TextView, and
     * NullPointerException if the id isn't in the activity's layout.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newsListFillsAndAnItemOpensItsDetail() throws Exception {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The list fills asynchronously after setup(), so the test waits until at least one row is
        // laid out before it reads newsItems.
        Host.waitFor(() -> news.recyclerView.getChildCount() > 0);
        // The entry without a date is skipped with a toast.
        assertEquals(2, news.newsItems.size());
        assertEquals("Error While Fatching Data", ShadowToast.getTextOfLatestToast());
        // The progress view is expected hidden once loading ends: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, news.progressView.getVisibility());
        // Index 1 is the second kept entry. The dateless entry left no row, so rows map one to one
        // onto newsItems.
        View row = news.recyclerView.getChildAt(1);
        assertEquals("Rain delay", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("3 Jan", ((TextView) row.findViewById(R.id.date)).getText().toString());

        row.performClick();
        // The detail screen isn't built by the click. The started intent is captured and given to
        // a new controller, so the detail is checked on exactly the extras the list put in it.
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("Rain delay", text(detail, R.id.title));
        assertEquals("3 Jan", text(detail, R.id.date));
        assertEquals("Rain may delay the start of play.", text(detail, R.id.detail));
    }

    @Test
    public void newsRequestErrorToastsAndBackShowsTheInterstitial() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The listener is called directly with an empty VolleyError rather than through a failing
        // request, so only its reaction is tested.
        new NewsErrorListener(news).onErrorResponse(new VolleyError());
        assertEquals("No Valid Response Found", ShadowToast.getTextOfLatestToast());

        // The test expects the back press to use up the loaded ad and then finish the activity.
        assertTrue(news.interstitialAd.isAdLoaded());
        news.findViewById(R.id.back).performClick();
        assertFalse(news.interstitialAd.isAdLoaded());
        assertTrue(news.isFinishing());
    }

    @Test
    public void webScreenLoadsItsLinkUnderItsTitle() {
        // WebActivity takes its title and URL from the "title" and "link" extras. The shadow
        // WebView only records the URL, so getLastLoadedUrl is compared and no page is fetched.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("title", "Notification Details")
                .putExtra("link", "https://app-backend.example/manage/offer.html")).setup().get();
        assertEquals("Notification Details", text(web, R.id.title));
        assertEquals("https://app-backend.example/manage/offer.html",
                shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

        web.findViewById(R.id.back).performClick();
        assertFalse(web.interstitialAd.isAdLoaded());
        assertTrue(web.isFinishing());
    }

    @Test
    public void closingNewsOrWebReleasesItsInterstitial() {
        // Both activities are built without extras. This test only needs setup() to succeed and
        // destroy() to clear the ad.
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class).setup();
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class).setup();
        news.destroy();
        web.destroy();
        // Read through the controllers after destroy(): no ad may stay loaded, whether or not it
        // was ever shown.
        assertFalse(news.get().interstitialAd.isAdLoaded());
        assertFalse(web.get().interstitialAd.isAdLoaded());
    }
}
