package app.main;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dream11prediction.myteam11.R;

public final class TabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BasketFragment fragment;
    public final View view;

    @Override
    public final void onRefresh() {
        BasketFragment tabFragment = fragment;
        View rootView = view;
        tabFragment.shimmerLayout.setVisibility(View.VISIBLE);
        // The refresh spinner is turned off right away; the shimmer shows the load instead.
        // rootView must contain R.id.swiperefresh.
        tabFragment.loadMatches();
        ((SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh)).setRefreshing(false);
    }

    public TabRefreshListener(BasketFragment tabFragment, View rootView) {
        this.fragment = tabFragment;
        this.view = rootView;
    }
}
