package app.main;

import java.util.ArrayList;
import java.util.List;

/**
 * fragments and titles are parallel lists, so they must be added in the same order and kept the
 * same length.
 */
public class TabPagerAdapter extends b.n.b.j0 {

    public final List<b.n.b.m> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(b.n.b.c0 manager) {
        super(manager, 1);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public CharSequence d(int position) {
        // This throws IndexOutOfBounds if titles is shorter than fragments.
        return titles.get(position);
    }
}
