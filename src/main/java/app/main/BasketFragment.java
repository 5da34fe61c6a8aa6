/*
 * Shows one sport's matches in a vertical list. It fetches a JSON array from a fixed endpoint when
 * the view is created, and again on swipe-to-refresh through TabRefreshListener. Here the success
 * and error callbacks are inline anonymous classes that write straight into this fragment's
 * fields. Each array element becomes a MatchInfo, the adapter is replaced as a whole, and the
 * screen switches between the shimmer placeholder, the list and an error view depending on whether
 * any match parsed.
 */
package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.dream11prediction.myteam11.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketFragment extends Fragment {
    /**
     * Null until the first response arrives, then replaced by a fresh list on each response.
     */
    public List<Object> matches;
    public RecyclerView recyclerView;
    public ScrollView shimmerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_basket, container, false);
        recyclerView = v.findViewById(R.id.recyclecric);
        shimmerLayout = v.findViewById(R.id.shimmerLayout);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(v.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        loadMatches();
        SwipeRefreshLayout swipeRefreshLayout = v.findViewById(R.id.swiperefresh);

        swipeRefreshLayout.setOnRefreshListener(new TabRefreshListener(this,v));
        return v;
    }

    public final void loadMatches() {
        String url = "https://matches.example/manage/api.php?match=12";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A new list on each response means a refresh shows only the latest server
                        // data and never appends to earlier results.
                        matches = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            // The try covers a single element, so a malformed one is skipped and
                            // the loop goes on. For example, 5 elements where element 2 lacks
                            // "ddd" give 4 matches and one toast.
                            try {
                                JSONObject obj = response.getJSONObject(i);
                                    // org.json getString throws JSONException for a missing key,
                                    // so an element is kept only if all twenty keys are present.
                                    // The arguments must stay in the MatchInfo constructor's
                                    // parameter order.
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

                                    matches.add(matchInfo);

                            } catch (JSONException e) {
                                // One toast per failed element, so several bad elements queue
                                // several toasts.
                                Toast.makeText(getActivity(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The value 12 passed here is the same number used as the match query
                        // parameter in the URL above.
                        MatchAdapter adapter = new MatchAdapter(getActivity(), matches, 12);
                        recyclerView.setAdapter(adapter);

                        // An empty list comes from either an empty array or every element failing
                        // to parse, and both cases show the error view. The shimmer is hidden in
                        // both branches.
                        if (matches.size() == 0) {
                            shimmerLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            // requireView throws IllegalStateException if the fragment's view has
                            // been destroyed by the time the response arrives.
                            requireView().findViewById(R.id.err).setVisibility(View.VISIBLE);
                        } else {
                            shimmerLayout.setVisibility(View.GONE);
                            requireView().findViewById(R.id.err).setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server failure, the shimmer, list and error view keep
                        // whatever visibility they had, and this toast is the only signal.
                        Toast.makeText(getActivity(), "No Valid Response Found", Toast.LENGTH_SHORT).show();

                    }
                });


        // Volley delivers both callbacks on the main thread, which is why they can change view
        // visibility directly.
        RequestQueueHolder.getInstance(requireContext()).add(jsonArrayRequest);
    }
}
