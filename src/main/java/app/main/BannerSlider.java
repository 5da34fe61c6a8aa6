package app.main;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The main screen's banner slider: the pager, its dots and its ImagePagerAdapter, which SliderLoader
 * fills.
 */
public final class BannerSlider {
    private final Activity activity;
    public final ViewPager pager;
    public final ImagePagerAdapter sliderAdapter;
    /** The timer that SliderLoader starts to move the pages on. */
    public Timer timer;

    public BannerSlider(Activity activity, ViewPager pager, TabLayout dots) {
        this.activity = activity;
        this.pager = pager;
        this.sliderAdapter = new ImagePagerAdapter(activity, pager, dots);
        dots.setupWithViewPager(pager, true);
    }

    /**
     * Moves the banner one page on, on the UI thread; after the last page it goes back to the first.
     */
    public TimerTask getTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int next = pager.getCurrentItem() + 1;
                        pager.setCurrentItem(next < sliderAdapter.getCount() ? next : 0);
                    }
                });
            }
        };
    }
}
