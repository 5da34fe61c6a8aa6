/*
 * Builds the cricket match list from a Volley JSON array response. Each element is read into a
 * MatchInfo and added to a new list on the fragment. The list is then shown through a new
 * MatchAdapter with sportId 11, and the shimmer is swapped for either the list or the error view.
 */
package app.main;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.dream11prediction.myteam11.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatchesResponseListener implements Response.Listener<JSONArray> {
    public final CricketFragment fragment;

    public MatchesResponseListener(CricketFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public final void onResponse(JSONArray response) {
        // A new list replaces the old one, so a refresh never appends to earlier results.
        this.fragment.matches = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                // getString throws when a key is missing, so an element without any of these keys
                // is skipped with a toast while the loop goes on. For example, 3 elements where
                // one lacks "ddd" give 2 matches and one toast.
                JSONObject jsonObj = response.getJSONObject(i);
                String id = jsonObj.getString("id");
                String matchId = jsonObj.getString("match_id");
                String matchType = jsonObj.getString("match_type");
                String matchName = jsonObj.getString("match_name");
                String matchStatus = jsonObj.getString("match_status");
                String matchDate = jsonObj.getString("match_date");
                String matchImage = jsonObj.getString("match_image");
                String matchImageP = jsonObj.getString("match_image_p");
                String matchImageOne = jsonObj.getString("match_image_one");

                String matchImageTwo = jsonObj.getString("match_image_two");
                String matchTeamA = jsonObj.getString("match_teamA");
                String matchTeamB = jsonObj.getString("match_teamB");
                String matchPlace = jsonObj.getString("match_place");
                String matchTime = jsonObj.getString("match_time");
                String matchQuiz = jsonObj.getString("match_quiz");
                String matchWinner = jsonObj.getString("match_winner");
                String matchDetail = jsonObj.getString("match_detail");
                String view = jsonObj.getString("view");
                String ddd = jsonObj.getString("ddd");
                String finalValue = jsonObj.getString("final");
                // Arguments are positional, so their order must match the MatchInfo constructor
                // exactly.
                MatchInfo match =new MatchInfo(id, matchId, matchType, matchStatus, matchTeamA, matchTeamB, matchDate,
                        matchTime, matchPlace, matchImage, matchImageP, matchImageOne, matchImageTwo, matchQuiz, matchWinner,
                        matchDetail, matchName, view, ddd, finalValue);
                this.fragment.matches.add(match);
            } catch (JSONException e) {
                Toast.makeText(this.fragment.getActivity(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
            }
        }
        // sportId 11 makes MatchAdapter load logos from the cricket folder. A new adapter is built
        // on every response.
        MatchAdapter adapter = new MatchAdapter(this.fragment.getActivity(), fragment.matches,11);
        fragment.recyclerView.setAdapter(adapter);

        // An empty result, including one where every element failed to parse, hides both the
        // shimmer and the list and shows the err view.
        if (fragment.matches.size() == 0) {
            fragment.shimmerView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
            this.fragment.requireView().findViewById(R.id.err).setVisibility(View.VISIBLE);
        } else {
            fragment.shimmerView.setVisibility(View.GONE);
            this.fragment.requireView().findViewById(R.id.err).setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
