/*
 * Turns the Volley JSON-array reply for KabaddiFragment into MatchInfo objects and updates the
 * fragment's list screen. Each array element is read key by key into a MatchInfo and added to a
 * fresh fragment.matches list, and an element that fails to parse is skipped with a toast.
 * Afterwards an adapter over that list is installed and the placeholder is hidden. Then either the
 * list or the err view is shown, depending on whether any match was parsed.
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

public final class MatchResponseListener implements Response.Listener<JSONArray> {
    public final KabaddiFragment fragment;

    public MatchResponseListener(KabaddiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONArray response) {
        // Each reply gets a new list, so a refresh replaces the earlier matches rather than
        // appending to them.
        fragment.matches = new ArrayList<Object>();
        for (int i = 0; i < response.length(); ++i) {
            // The try sits inside the loop, so a bad element, such as one lacking the final key,
            // costs one toast and is skipped while the rest still load. For example, with three
            // elements of which one is bad, two matches show.
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                String id = jsonObject.getString("id");
                String matchId = jsonObject.getString("match_id");
                String matchType = jsonObject.getString("match_type");
                String matchName = jsonObject.getString("match_name");
                String matchStatus = jsonObject.getString("match_status");
                String matchDate = jsonObject.getString("match_date");
                String matchImage = jsonObject.getString("match_image");
                String matchImageP = jsonObject.getString("match_image_p");
                String matchImageOne = jsonObject.getString("match_image_one");
                String matchImageTwo = jsonObject.getString("match_image_two");
                String teamA = jsonObject.getString("match_teamA");
                String teamB = jsonObject.getString("match_teamB");
                String matchPlace = jsonObject.getString("match_place");
                String matchTime = jsonObject.getString("match_time");
                String matchQuiz = jsonObject.getString("match_quiz");
                String matchWinner = jsonObject.getString("match_winner");
                String matchDetail = jsonObject.getString("match_detail");
                String view = jsonObject.getString("view");
                String extra = jsonObject.getString("ddd");
                String result = jsonObject.getString("final");
                // The argument order must follow MatchInfo's constructor; the JSON keys ddd and
                // final supply extra and result.
                MatchInfo info = new MatchInfo(id, matchId, matchType, matchStatus, teamA, teamB, matchDate, matchTime, matchPlace,
                        matchImage, matchImageP, matchImageOne, matchImageTwo, matchQuiz, matchWinner, matchDetail, matchName, view, extra, result);
                fragment.matches.add(info);
            } catch (JSONException exception) {
                Toast.makeText(fragment.getActivity(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
            }
        }
        MatchAdapter adapter = new MatchAdapter(this.fragment.getActivity(), this.fragment.matches, 14);
        this.fragment.recyclerView.setAdapter(adapter);
        // The adapter is installed even when the list is empty, and in that case only the err view
        // is left visible.
        if (this.fragment.matches.size() == 0) {
            this.fragment.shimmerView.setVisibility(View.GONE);
            this.fragment.recyclerView.setVisibility(View.GONE);
            this.fragment.requireView().findViewById(R.id.err).setVisibility(View.VISIBLE);
        } else {
            this.fragment.shimmerView.setVisibility(View.GONE);
            this.fragment.requireView().findViewById(R.id.err).setVisibility(View.GONE);
            this.fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
