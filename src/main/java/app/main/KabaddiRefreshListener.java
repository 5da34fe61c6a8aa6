/*
 * Handles a pull-to-refresh on a KabaddiFragment by showing its shimmerView placeholder again and
 * starting a fresh match load.
 */
package app.main;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dream11prediction.myteam11.R;

final class KabaddiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final KabaddiFragment fragment;
    public final View rootView;

    public KabaddiRefreshListener(KabaddiFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public final void onRefresh() {
        fragment.shimmerView.setVisibility(View.VISIBLE);
        // The spinner stops as soon as loadMatches returns, not when results arrive, leaving
        // shimmerView as the loading cue.
        fragment.loadMatches();
        ((SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh)).setRefreshing(false);
    }
}
