/*
 * Volley success callback that turns a JSON array of match records into MatchInfo objects and
 * stores them on the fragment. It then binds them to the fragment's RecyclerView through a new
 * MatchAdapter. Finally it swaps the loading shimmer for either the list or the R.id.err view,
 * depending on whether any record parsed. The fragment's matches field gets a new list on each
 * response, so a refresh replaces the old data instead of appending to it.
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

public final class MatchesLoader implements Response.Listener<JSONArray> {
    public final BaseballFragment fragment;

    @Override
    public final void onResponse(JSONArray response) {
        // The adapter created below gets this same list object, not a separate one.
        fragment.matches = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            // Each record is parsed inside its own try. A record missing any of the twenty keys is
            // dropped with a toast while the loop goes on. Example: three records where one lacks
            // "final" give two matches and one toast.
            try {
                JSONObject item = response.getJSONObject(i);

                String Id = item.getString("id");
                String Match_Id = item.getString("match_id");
                String Match_Type = item.getString("match_type");
                String Match_Name = item.getString("match_name");
                String Match_Status = item.getString("match_status");
                String Match_Date = item.getString("match_date");
                String Match_Image = item.getString("match_image");
                String Match_ImageP = item.getString("match_image_p");
                String Match_ImageOne = item.getString("match_image_one");
                String Match_ImageTwo = item.getString("match_image_two");
                String Match_TeamA = item.getString("match_teamA");
                String Match_TeamB = item.getString("match_teamB");
                String Match_Place = item.getString("match_place");
                String Match_Time = item.getString("match_time");
                String Match_Quiz = item.getString("match_quiz");
                String Match_Winner = item.getString("match_winner");
                String Match_Detail = item.getString("match_detail");
                String Match_View = item.getString("view");
                String Match_DDD = item.getString("ddd");
                String Match_Final = item.getString("final");

                // The constructor's argument order differs from the read order: status comes
                // before the teams and the name sits near the end. A new field must be placed by
                // position to match MatchInfo's constructor.
                MatchInfo matchInfo = new MatchInfo(Id, Match_Id, Match_Type, Match_Status, Match_TeamA, Match_TeamB, Match_Date, Match_Time, Match_Place, Match_Image, Match_ImageP, Match_ImageOne, Match_ImageTwo, Match_Quiz, Match_Winner, Match_Detail, Match_Name, Match_View, Match_DDD, Match_Final);

                fragment.matches.add(matchInfo);
            } catch (JSONException e) {
                Toast.makeText(fragment.getActivity(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
            }
        }
        MatchAdapter matchAdapter = new MatchAdapter(fragment.getActivity(), fragment.matches, 16);
        fragment.recyclerView.setAdapter(matchAdapter);
        // Zero covers both an empty array and one where every record failed to parse; in either
        // case the err view replaces the list. requireView() throws if the fragment has no view at
        // this point.
        if (fragment.matches.size() == 0) {
            fragment.shimmerLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.requireView().findViewById(R.id.err).setVisibility(View.VISIBLE);
            return;
        }
        fragment.shimmerLayout.setVisibility(View.GONE);
        fragment.requireView().findViewById(R.id.err).setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
    }

    public MatchesLoader(BaseballFragment fragment) {
        this.fragment = fragment;
    }
}
