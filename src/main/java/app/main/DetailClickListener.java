/*
 * Handles a tap on one match row. It stores the match in shared AppState and opens DetailActivity,
 * using the adapter's context, with a "teamA vs teamB" title extra.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.dream11prediction.myteam11.DetailActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final MatchAdapter adapter;
    public final MatchInfo match;

    @Override
    public final void onClick(View view) {
        // OverviewFragment reads AppState.selectedMatch, so it has to be set before the activity
        // starts.
        AppState.selectedMatch = match;
        Intent intent = new Intent(adapter.context, DetailActivity.class);
        intent.putExtra("title", match.teamA + " vs " + match.teamB);
        adapter.context.startActivity(intent);
    }

    public DetailClickListener(MatchAdapter matchAdapter, MatchInfo match) {
        this.adapter = matchAdapter;
        this.match = match;
    }
}
