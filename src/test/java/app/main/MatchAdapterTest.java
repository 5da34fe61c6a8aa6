/*
 * Tests how MatchAdapter binds cards. The note text, note colour and box colours come from a
 * match's result, image and detail fields, and the date line shows either a countdown or Completed
 * depending on the end time. The sport id picks the logo folder, and a rebound card must not be
 * overwritten by a stale countdown. A second test opens the Cricket tab to check its handling of a
 * bad entry and of a request error.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.dream11prediction.myteam11.MainActivity;
import com.dream11prediction.myteam11.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MatchAdapterTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Builds a match in which only the first team, image, detail, result and end time vary.
     */
    private static MatchInfo match(String teamA, String image, String detail, String result, String end) {
        return new MatchInfo("1", "M1", "T20", "upcoming", teamA, "Rivals", "1 Jan", "10:00", "Ground", image, "",
                "", "", "", "", detail, "Cup", "99", end, result);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the view's background is a plain colour drawable; any other background fails the
     * cast.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void cardsShowTheStatusColoursCountdownAndSportLogos() throws Exception {
        // A bare Activity is enough as the context, and a FrameLayout serves as the parent for the
        // holders.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> matches = new ArrayList<>(Arrays.asList(
                match("Chelsea", "team.png", "<p>x</p>", "TRUE", "2099-01-01 10:00:00"),
                match("Ajax", "team.png", "<p>x</p>", "false", "2020-01-01 10:00:00"),
                match("Porto", "", "<p>x</p>", "true", "not a date"),
                match("Inter", "", "", "true", "2099-01-01 10:00:00")));
        FrameLayout list = new FrameLayout(activity);
        // Sport id 13 is expected to pick the football folder, as the Chelsea logo URL checked
        // below shows.
        MatchAdapter adapter = new MatchAdapter(activity, matches, 13);
        View[] cards = new View[4];
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            cards[i] = holder.itemView;
        }
        // Runs the posted work, such as the first countdown tick.
        shadowOf(Looper.getMainLooper()).idle();

        // Each case follows from the fields. Card 0 has an image and result "TRUE" and gets the
        // red final-team note, so the result test ignores case. Card 1 has an image and result
        // false and gets the preview note. Card 2 has no image but a detail and gets the research
        // note, even though its result is true. Card 3 has neither and gets the dark-grey note.
        String[] notes = {"Final Team Updated", "Match Preview + Dream11 Team Updated",
                "Players & Ground Research Updated", "Research Comming Soon"};
        int[] noteColours = {Color.RED, Color.parseColor("#008000"), Color.parseColor("#008000"), Color.DKGRAY};
        int[] boxColours = {R.color.divider3, R.color.divider2, R.color.divider2, R.color.divider1};
        for (int i = 0; i < 4; i++) {
            assertEquals(notes[i], text(cards[i], R.id.txtNote));
            assertEquals(noteColours[i], ((TextView) cards[i].findViewById(R.id.txtNote)).getCurrentTextColor());
            int box = activity.getResources().getColor(boxColours[i]);
            assertEquals(box, color(cards[i].findViewById(R.id.box)));
            assertEquals(box, color(cards[i].findViewById(R.id.vv)));
            assertEquals(box, color(cards[i].findViewById(R.id.loutFooter)));
        }
        // A future end time counts down; a past or unreadable one reads Completed.
        assertTrue(text(cards[0], R.id.txtDate).matches("\\d{2,}d : \\d{2}h : \\d{2}m : \\d{2}s"));
        assertEquals("Completed", text(cards[1], R.id.txtDate));
        // An unparseable end time is treated like a past one.
        assertEquals("Completed", text(cards[2], R.id.txtDate));
        assertTrue(Host.images.contains(Uri.parse("https://sports-data.example/manage/images/team/football/chelsea.png")));

        // An afternoon end time counts from the 24-hour clock.
        Date noon = new Date(System.currentTimeMillis() + 2 * 86400000L);
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(noon) + " 12:30:00";
        matches.add(match("Roma", "", "", "", end));
        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(end).getTime()
                - System.currentTimeMillis();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 4);
        shadowOf(Looper.getMainLooper()).idle();
        // Splitting on runs of the unit letters, spaces and colons leaves days, hours, minutes and
        // seconds, in that order.
        String[] units = text(holder.itemView, R.id.txtDate).split("[dhms :]+");
        // For example, "02d : 01h : 30m : 00s" gives ((2×24+1)×60+30)×60000 = 178,200,000 ms.
        long shown = ((Long.parseLong(units[0]) * 24 + Long.parseLong(units[1])) * 60 + Long.parseLong(units[2])) * 60000
                + Long.parseLong(units[3]) * 1000;
        // Five seconds of slack covers the time that passes between computing left and reading the
        // text.
        assertTrue(left + " " + shown + " " + text(holder.itemView, R.id.txtDate), Math.abs(left - shown) < 5000);

        // A card rebound from a running countdown to a finished match stays Completed.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Completed", text(holder.itemView, R.id.txtDate));

        // An id outside 11 to 18 takes the team folder itself.
        new MatchAdapter(activity, matches, 99).bindViewHolder(adapter.createViewHolder(list, 0), 1);
        assertTrue(Host.images.contains(Uri.parse("https://sports-data.example/manage/images/team/ajax.png")));
    }

    @Test
    public void badEntryToastsOnceAndRequestErrorOnlyToasts() throws Exception {
        AppState.categoryNames = new ArrayList<>(Arrays.asList("Cricket"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CricketFragment cricket = (CricketFragment) ((TabPagerAdapter) ((androidx.viewpager.widget.ViewPager)
                main.findViewById(R.id.viewpager)).getAdapter()).fragments.get(0);
        Host.waitFor(() -> cricket.recyclerView != null && cricket.recyclerView.getAdapter() != null);
        // The cricket answer yields four matches. A single toast reports the bad entry, however it
        // is met.
        assertEquals(4, cricket.matches.size());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Error While Fatching Data", ShadowToast.getTextOfLatestToast());

        // The shimmer is made visible first, so the checks show that the error listener only
        // toasts and leaves both views as they were.
        cricket.shimmerView.setVisibility(View.VISIBLE);
        new MatchesErrorListener(cricket).onErrorResponse(new VolleyError());
        assertEquals("No Valid Response Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cricket.shimmerView.getVisibility());
        assertEquals(View.VISIBLE, cricket.recyclerView.getVisibility());
    }
}
