/*
 * Builds a vertically scrolling match list for one sport and starts fetching its data as soon as
 * the view is inflated. Parsing and error display are handed to MatchesLoader and
 * HomeErrorListener, which receive this fragment and can reach its public fields. A
 * swipe-to-refresh gesture reruns the fetch through HomeRefreshListener.
 */
package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.JsonArrayRequest;
import com.dream11prediction.myteam11.R;

import java.util.List;

public class BaseballFragment extends Fragment {
    /**
     * Nothing in this class assigns this list, so it stays null until other code sets it.
     */
    public List<Object> matches;
    public RecyclerView recyclerView;
    public ScrollView shimmerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_baseball, container, false);
        recyclerView = v.findViewById(R.id.recyclecric);
        shimmerLayout = v.findViewById(R.id.shimmerLayout);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(v.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // recyclerView and shimmerLayout are assigned before this call, so they are already set by
        // the time any callback holding this fragment can run.
        loadMatches();
        SwipeRefreshLayout swipeRefreshLayout = v.findViewById(R.id.swiperefresh);

        swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this, v));
        return v;
    }

    public final void loadMatches() {
        String url = "https://matches.example/manage/api.php?match=16";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new MatchesLoader(this),
                new HomeErrorListener(this));


        // requireContext throws IllegalStateException when the fragment is not attached, so
        // loadMatches may only run while it is attached.
        RequestQueueHolder.getInstance(requireContext()).add(jsonArrayRequest);
    }
}
