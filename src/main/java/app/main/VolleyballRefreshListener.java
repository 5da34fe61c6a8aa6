/*
 * Handles swipe-to-refresh for a VolleyballFragment. It shows the shimmer, queues a new match load
 * and clears the spinner immediately, leaving the shimmer as the loading cue. rootView must
 * contain the swiperefresh layout.
 */
package app.main;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dream11prediction.myteam11.R;

public final class VolleyballRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VolleyballFragment fragment;
    public final View rootView;        public VolleyballRefreshListener(VolleyballFragment fragment, View rootView){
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
