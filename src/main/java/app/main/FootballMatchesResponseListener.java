/*
 * Turns the JSON array from a match request into MatchInfo objects for a FootballFragment, then
 * updates that fragment's list and placeholder views. It writes directly into the fragment's
 * public matches, recyclerView and shimmerLayout fields, so those must be set before a response
 * arrives. Elements that fail to parse are skipped with a toast. The error view appears when no
 * match survives parsing.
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

final class FootballMatchesResponseListener implements Response.Listener<JSONArray> {

    public final FootballFragment fragment;

    public FootballMatchesResponseListener(FootballFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONArray response) {
        // Each response replaces the list, so repeated refreshes never pile up older entries.
        fragment.matches = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            // Failures are caught per element. For example, 3 elements with one missing "final"
            // yield 2 matches and one toast.
            try {
                JSONObject obj = response.getJSONObject(i);
                // Every one of the twenty keys must be present, because getString throws
                // JSONException for a missing key and the element is then dropped.
                MatchInfo matchInfo = new MatchInfo(obj.getString("id"),
                        obj.getString("match_id"),
                        obj.getString("match_type"),
                        obj.getString("match_status"),
                        obj.getString("match_teamA"),
                        obj.getString("match_teamB"),
                        obj.getString("match_date"),
                        obj.getString("match_time"),
                        obj.getString("match_place"),
                        obj.getString("match_image"),
                        obj.getString("match_image_p"),
                        obj.getString("match_image_one"),
                        obj.getString("match_image_two"),
                        obj.getString("match_quiz"),
                        obj.getString("match_winner"),
                        obj.getString("match_detail"),
                        obj.getString("match_name"),
                        obj.getString("view"),
                        obj.getString("ddd"),
                        obj.getString("final")
                );
                fragment.matches.add(matchInfo);
            } catch (JSONException e) {
                Toast.makeText(fragment.getActivity(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
            }
        }
        // The other response handlers build MatchAdapter the same way but pass 12, 15, 17 or 18
        // instead of 13.
        MatchAdapter adapter = new MatchAdapter(fragment.getActivity(), fragment.matches, 13);
        fragment.recyclerView.setAdapter(adapter);

        // Zero matches covers both an empty array and all elements failing. The shimmer is hidden
        // either way.
        if (fragment.matches.size() == 0) {
            fragment.shimmerLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
            // requireView throws IllegalStateException if the fragment's view no longer exists
            // when the response lands.
            fragment.requireView().findViewById(R.id.err).setVisibility(View.VISIBLE);
        } else {
            fragment.shimmerLayout.setVisibility(View.GONE);
            fragment.requireView().findViewById(R.id.err).setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
