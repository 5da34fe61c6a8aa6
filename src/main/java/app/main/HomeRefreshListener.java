package app.main;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dream11prediction.myteam11.R;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseballFragment fragment;
    public final View view;

    @Override
    public final void onRefresh() {
        fragment.shimmerLayout.setVisibility(View.VISIBLE);
        // The refresh spinner is turned off right away; the shimmer shows the load instead.
        // view must contain R.id.swiperefresh.
        fragment.loadMatches();
        ((SwipeRefreshLayout) view.findViewById(R.id.swiperefresh)).setRefreshing(false);
    }

    public HomeRefreshListener(BaseballFragment fragment, View rootView) {
        this.fragment = fragment;
        this.view = rootView;
    }
}
