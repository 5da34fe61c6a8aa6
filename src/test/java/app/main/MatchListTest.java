/*
 * Parameterised over eight sports. Each run opens the main screen with all eight categories and
 * swipes to its tab. It then checks the card count, the first team and its logo URL built from the
 * sport's folder, or the error view when there are no cards. Finally it triggers pull to refresh
 * and waits for a new adapter.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dream11prediction.myteam11.MainActivity;
import com.dream11prediction.myteam11.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Each sport's tab, opened on the main screen, loads its matches from the stand-in backend.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MatchListTest {
    /**
     * The tab's index, its logo folder, the expected card count, and the first card's team, which
     * is null when no cards are expected.
     */
    private final int tab;
    private final String folder;
    private final int cards;
    private final String teamA;

    public MatchListTest(int tab, String folder, int cards, String teamA) {
        this.tab = tab;
        this.folder = folder;
        this.cards = cards;
        this.teamA = teamA;
    }

    /**
     * Each run is named after its folder.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> sports() {
        // Handball expects no cards, so the run checks the error view instead of a team.
        return Arrays.asList(new Object[][] {
                {0, "cricket", 4, "India"}, {1, "basketball", 1, "Lakers"}, {2, "football", 1, "Chelsea"},
                {3, "kabaddi", 1, "Patna"}, {4, "hockey", 1, "Canada"}, {5, "baseball", 1, "Yankees"},
                {6, "volleyball", 1, "Brazil"}, {7, "handball", 0, null}});
    }

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void tabShowsItsCardsAndRefreshes() throws Exception {
        // The order here must match the tab indices given in sports().
        AppState.categoryNames = new ArrayList<>(Arrays.asList("Cricket", "Basketball", "Football", "Kabaddi",
                "Hockey", "Baseball", "Volleyball", "Handball"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        List<Fragment> fragments = ((TabPagerAdapter) pager.getAdapter()).fragments;
        // Tab by tab, as a user swipes: a list whose view is gone can't take its answer.
        for (int i = 0; i <= tab; i++) {
            pager.setCurrentItem(i, false);
            // The current page and the next one are both checked, since ViewPager also creates the
            // neighbouring page by default. The min keeps the range inside the list at the last
            // tab.
            for (Fragment shown : fragments.subList(i, Math.min(i + 2, fragments.size()))) {
                Host.waitFor(() -> shown.getView() != null
                        && ((RecyclerView) shown.requireView().findViewById(R.id.recyclecric)).getAdapter() != null);
            }
        }
        View root = fragments.get(tab).requireView();
        RecyclerView list = root.findViewById(R.id.recyclecric);
        View shimmer = root.findViewById(R.id.shimmerLayout);
        View err = root.findViewById(R.id.err);

        assertEquals(cards, list.getAdapter().getItemCount());
        // With no cards, the error view replaces the list.
        if (cards == 0) {
            assertEquals(View.VISIBLE, err.getVisibility());
            assertEquals(View.GONE, list.getVisibility());
        } else {
            assertEquals(View.GONE, err.getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
            Host.waitFor(() -> list.getChildCount() > 0);
            assertEquals(teamA, ((TextView) list.getChildAt(0).findViewById(R.id.txtTeam1Name)).getText().toString());
            // The logo URL uses the folder and the lower-cased team name, for example football and
            // Chelsea give .../team/football/chelsea.png.
            assertTrue(Host.images.contains(Uri.parse("https://sports-data.example/manage/images/team/" + folder + "/"
                    + teamA.toLowerCase() + ".png")));
        }

        // Pull to refresh shows the shimmer, stops the spinner at once and loads again.
        SwipeRefreshLayout swipe = root.findViewById(R.id.swiperefresh);
        // setRefreshing(true) does not call the listener, so the private mListener field is read
        // to call onRefresh directly. This depends on that field's name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The old adapter is kept so that the reload can be detected as a new adapter instance.
        RecyclerView.Adapter<?> before = list.getAdapter();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        // The spinner is stopped at once, while the shimmer stays until the new answer arrives.
        assertFalse(swipe.isRefreshing());
        Host.waitFor(() -> list.getAdapter() != before);
        assertNotSame(before, list.getAdapter());
        // The shimmer hides again once the reload has filled the list.
        assertEquals(View.GONE, shimmer.getVisibility());
    }
}
