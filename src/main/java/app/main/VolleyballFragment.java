/*
 * Shows volleyball matches in a vertical RecyclerView with swipe-to-refresh. Each view creation
 * wires the list, shimmer and refresh listener, then starts loading. loadMatches queues a JSON
 * array request whose success and error callbacks receive this fragment and update its matchList,
 * shimmerView and matches. VolleyballRefreshListener calls the same loadMatches, so the first load
 * and refreshes share one path.
 */
package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.JsonArrayRequest;
import com.dream11prediction.myteam11.R;

import java.util.List;

public class VolleyballFragment extends  Fragment {
  public RecyclerView matchList;
  public ScrollView shimmerView;
  public List<Object> matches;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_vollyball, container, false);
    this.matchList = view.findViewById(R.id.recyclecric);
    this.shimmerView=view.findViewById(R.id.shimmerLayout);
    // The list's own size does not change with its contents, which lets RecyclerView skip relayout
    // of the list itself on item updates.
    this.matchList.setHasFixedSize(true);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
    this.matchList.setLayoutManager(layoutManager);
    ((SwipeRefreshLayout) view.findViewById(R.id.swiperefresh)).setOnRefreshListener(new VolleyballRefreshListener(this, view));
    // Runs on every view creation, so returning to the fragment fetches the list again.
    this.loadMatches();
    return view;
  }

  public final void loadMatches() {
    // Asks the match list endpoint with match=17. Results and failures go to listeners that hold
    // this fragment.
    JsonArrayRequest request = new JsonArrayRequest("https://sports-data.example/manage/api.php?match=17", new VolleyballMatchesResponseListener(this), new VolleyballErrorToastListener(this));
    // requireContext throws if the fragment is detached, so this must run while attached.
    RequestQueueHolder.getInstance(this.requireContext()).add(request);
  }
}
