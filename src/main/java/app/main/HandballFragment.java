/*
 * Shows one sport's matches in a vertical RecyclerView with pull-to-refresh. onCreateView wires
 * the list and a HandballRefreshListener, then starts the first fetch. loadMatches sends a Volley
 * GET for a JSON array, routing the reply to HandballMatchesResponseListener and failures to
 * HandballErrorToastListener; both are given this fragment. The public fields give those helpers
 * its views and data, and this class never assigns matches itself.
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

public class HandballFragment extends Fragment {

    public RecyclerView recyclerView;
    public ScrollView shimmerLayout;
    public List<Object> matches;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_handball, container, false);
        recyclerView = view.findViewById(R.id.recyclecric);
        shimmerLayout = view.findViewById(R.id.shimmerLayout);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(new HandballRefreshListener(this, view));

        // The reply comes after this method returns, so both view fields are set by then.
        loadMatches();
        return view;
    }

    /**
     * Safe to call again for a reload: each call queues a separate request, and requireContext()
     * throws if the fragment is detached.
     */
    public final void loadMatches() {
        String url = "https://matches.example/manage/api.php?match=18";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new HandballMatchesResponseListener(this), new HandballErrorToastListener(this));
        RequestQueueHolder.getInstance(requireContext()).add(jsonArrayRequest);
    }
}
