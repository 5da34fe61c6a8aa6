/*
 * Robolectric tests of the match detail screen. A tap on a cricket card opens it with that card's
 * title and match, the overview tab loads the match's HTML and swaps views when the page finishes,
 * and the pro-team button depends on the match's images and a rewarded video. Recreating the
 * screen releases its ads, and the back and Telegram controls behave as expected. The helpers
 * store the match in AppState.selectedMatch before building the activity; only the title travels
 * in the intent.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dream11prediction.myteam11.DetailActivity;
import com.dream11prediction.myteam11.MainActivity;
import com.dream11prediction.myteam11.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Only the two image slots vary between tests. The pitch-report HTML is what the overview test
     * expects to be loaded, and the end time lies far in the future.
     */
    private static MatchInfo match(String image, String imagePrimary) {
        return new MatchInfo("1", "M1", "T20", "upcoming", "India", "Australia", "1 Jan", "10:00", "Ground", image,
                imagePrimary, "", "", "", "", "<p>Pitch report</p>", "Cup", "99", "2099-01-01 10:00:00", "false");
    }

    /**
     * The match must already be stored before setup, because setup runs onCreate and creates the
     * tabs.
     */
    private static DetailActivity open(MatchInfo match) {
        AppState.selectedMatch = match;
        return Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("title", "India vs Australia")).setup().get();
    }

    /**
     * The pager's fragments are read straight from TabPagerAdapter. Position 0 is the overview and
     * position 1 is the team view. The cast is unchecked, so the caller's target type decides the
     * type, and a mismatch only fails at that assignment.
     */
    private static <T> T page(DetailActivity detail, int position) {
        ViewPager pager = detail.findViewById(R.id.viewpager);
        @SuppressWarnings("unchecked")
        T fragment = (T) ((TabPagerAdapter) pager.getAdapter()).fragments.get(position);
        return fragment;
    }

    @Test
    public void cardTapOpensTheDetailWithItsTitle() throws Exception {
        // With only Cricket kept, the main screen's first list is the cricket list.
        AppState.categoryNames = new ArrayList<>(Arrays.asList("Cricket"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cards appear only after the backend's answer has been delivered on the main looper.
        Host.waitFor(() -> ((RecyclerView) main.findViewById(R.id.recyclecric)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.recyclecric)).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("India vs Australia", intent.getStringExtra("title"));
        // The tap stored the first cricket match, whose first team is India.
        assertEquals("India", AppState.selectedMatch.teamA);

        // The captured intent is reused, so the title shown comes from the extra that the tap put
        // in it.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("India vs Australia", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void overviewLoadsTheDetailAndSwapsViewsWhenFinished() {
        DetailActivity detail = open(match("team/a.png", ""));
        View root = ((OverviewFragment) page(detail, 0)).requireView();
        WebView web = root.findViewById(R.id.overView);
        // The HTML is loaded as data with a base URL, not fetched, and the web view stays hidden
        // until the page finishes.
        assertEquals("<p>Pitch report</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, web.getVisibility());
        // Robolectric does not render pages, so the finish callback is called by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.overScroll).getVisibility());
    }

    @Test
    public void proTeamPlaysTheRewardedVideoThenShowsTheDialog() {
        // With both images present, the pro button is shown.
        DetailActivity detail = open(match("team/a.png", "pro/a.png"));
        TeamViewFragment team = page(detail, 1);
        View pro = team.requireView().findViewById(R.id.pro);
        assertEquals(View.VISIBLE, pro.getVisibility());
        pro.performClick();
        assertTrue(team.teamDialog.isShowing());
        team.teamDialog.dismiss();
        // The video has played; until another loads, the tap only toasts.
        pro.performClick();
        assertFalse(team.teamDialog.isShowing());
        // The toast text is compared exactly, spelling included.
        assertEquals("Failed to Load AD Try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutImagesTheTeamScreenSaysComingSoon() {
        // With no images, merely opening the team tab toasts.
        DetailActivity detail = open(match("", ""));
        TeamViewFragment team = page(detail, 1);
        assertEquals("Comming soon", ShadowToast.getTextOfLatestToast());
        View pro = team.requireView().findViewById(R.id.pro);
        assertEquals(View.GONE, pro.getVisibility());
        // performClick ignores visibility, so the hidden button's handler still runs and answers
        // with a toast instead of the dialog.
        pro.performClick();
        assertEquals("Pro Team Comming soon", ShadowToast.getTextOfLatestToast());
        assertFalse(team.teamDialog.isShowing());
    }

    @Test
    public void recreatingTheScreenReleasesItsAds() {
        AppState.selectedMatch = match("team/a.png", "pro/a.png");
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("title", "India vs Australia")).setup();
        TeamViewFragment team = page(controller.get(), 1);
        // Both ads are captured before recreate, because recreate builds a new activity and new
        // fragments.
        RewardedVideoAd rewarded = team.rewardedAd;
        InterstitialAd interstitial = controller.get().ad;
        controller.recreate();
        assertFalse(rewarded.isAdLoaded());
        assertFalse(interstitial.isAdLoaded());
    }

    @Test
    public void backShowsTheInterstitialAndTelegramOpensTheGroup() {
        DetailActivity detail = open(match("", ""));
        detail.findViewById(R.id.telegram).performClick();
        Intent telegram = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://t.me/joinchat/EXAMPLEINVITE", telegram.getDataString());

        // The interstitial already reports loaded by the time setup returns. The back tap leaves
        // it unloaded and finishes the screen.
        assertTrue(detail.ad.isAdLoaded());
        detail.findViewById(R.id.back).performClick();
        assertFalse(detail.ad.isAdLoaded());
        assertTrue(detail.isFinishing());
    }
}
