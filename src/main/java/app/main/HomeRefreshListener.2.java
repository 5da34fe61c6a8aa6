package app.main;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dream11prediction.myteam11.R;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final BaseballFragment fragment;
    private final View view;

    HomeRefreshListener(BaseballFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        fragment.shimmerLayout.setVisibility(View.VISIBLE);
        // The request runs asynchronously, so the spinner is stopped right away and the shimmer
        // above is the loading cue.
        fragment.loadMatches();
        ((SwipeRefreshLayout) view.findViewById(R.id.swiperefresh)).setRefreshing(false);
    }
}
