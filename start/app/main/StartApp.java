/*
 * Runs the launch flow end to end in one test. The splash's refusal dialog is captured and drawn,
 * the categories request is sent by hand, and the intent the splash starts is used to build
 * MainActivity. Each screen goes to show, which walks the view tree with collect for visible text
 * and draws the root view into a bitmap. Each step reads views only after Host.waitFor reports
 * that the asynchronous work it depends on has landed.
 */
package app.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.JsonArrayRequest;
import com.dream11prediction.myteam11.MainActivity;
import com.dream11prediction.myteam11.R;
import com.dream11prediction.myteam11.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric with the stand-in backend and ad network, prints what each
 * screen shows and saves it as a PNG in target/screens:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.start();
        // The launcher: the licence check, which the stand-in refuses.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog refusal = ShadowDialog.getLatestDialog();
        // The dialog has its own window, so its decor view is drawn rather than the activity's.
        show("SplashActivity", refusal.getWindow().getDecorView(), "splash.png");

        // Behind the check: the categories request that SplashValidator sends when it passes.
        refusal.dismiss();
        RequestQueueHolder.getInstance(splash).add(new JsonArrayRequest("https://app-backend.example/manage/api.php?cat=true",
                new SplashLoader(splash), new SplashErrorListener(splash)));
        // Waiting for the splash to finish means the loader has run, so the intent it started can
        // be read next.
        Host.waitFor(splash::isFinishing);
        System.out.println("Categories kept: " + AppState.categoryNames);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);

        // Built from the captured intent, so MainActivity gets whatever extras the splash put in
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager banner = main.findViewById(R.id.banner);
        RecyclerView cards = main.findViewById(R.id.recyclecric);
        // The banner pager and the card list both fill asynchronously, and the screenshot needs
        // both.
        Host.waitFor(() -> banner.getAdapter() != null && cards.getChildCount() > 0);
        // Picasso delivers its images in batches.
        Thread.sleep(500);
        // The condition is always true, so the call is made only for one waiting pass after the
        // sleep, before drawing.
        Host.waitFor(() -> true);
        show("MainActivity", main.getWindow().getDecorView(), "main.png");
    }

    /**
     * Prints the visible text, then draws the root at its laid-out size into an ARGB bitmap and
     * writes it as a PNG. A width or height of 0 makes createBitmap throw, so the view must
     * already be laid out.
     */
    private static void show(String screen, View root, String png) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(screen + " shows:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", png);
        // Creates target/screens on first use. Its result is ignored, so a failure shows up as
        // FileOutputStream throwing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    /**
     * Depth-first walk that appends each non-empty TextView's text on its own indented line. A
     * hidden or off-screen view is skipped together with its whole subtree.
     */
    private static void collect(View view, StringBuilder texts) {
        // Only what is on the screen: a pager's neighbouring pages are laid out off it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
