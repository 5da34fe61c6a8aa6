/*
 * Handles swipe-to-refresh for a CricketFragment. It shows the shimmer placeholder, queues a new
 * match load and stops the spinner at once instead of waiting for the response, which leaves the
 * shimmer as the loading cue. rootView must contain the swiperefresh layout.
 */
package app.main;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dream11prediction.myteam11.R;

public final class MatchesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CricketFragment fragment;
    public final View rootView;    public MatchesRefreshListener(CricketFragment fragment, View rootView){
        this.fragment=fragment;
        this.rootView=rootView;
    }
    @Override
    public final void onRefresh() {
        fragment.shimmerView.setVisibility(View.VISIBLE);
        this.fragment.loadMatches();
        ((SwipeRefreshLayout) this.rootView.findViewById(R.id.swiperefresh)).setRefreshing(false);
    }
}
