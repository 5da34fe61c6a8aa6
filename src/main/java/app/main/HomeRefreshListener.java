package app.main;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dream11prediction.myteam11.R;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseballFragment fragment;
    public final View view;

    @Override
    public final void onRefresh() {
        BaseballFragment homeFragment = fragment;
        View rootView = view;
        homeFragment.shimmerLayout.setVisibility(View.VISIBLE);
        // The refresh spinner is turned off right away; the shimmer shows the load instead.
        // rootView must contain R.id.swiperefresh.
        homeFragment.loadMatches();
        ((SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh)).setRefreshing(false);
    }

    public HomeRefreshListener(BaseballFragment homeFragment, View rootView) {
        this.fragment = homeFragment;
        this.view = rootView;
    }
}
