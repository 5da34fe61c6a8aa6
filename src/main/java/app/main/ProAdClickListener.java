/*
 * Handles clicks on the pro-team button of a TeamViewFragment. If the selected match has a primary
 * image, it shows the fragment's rewarded ad when loaded, or otherwise a retry toast. Without a
 * primary image it shows a coming-soon toast. It reads AppState.selectedMatch, which must already
 * be set.
 */
package app.main;

import android.view.View;
import android.widget.Toast;

public final class ProAdClickListener implements View.OnClickListener {
  public final TeamViewFragment fragment;

  public ProAdClickListener(TeamViewFragment fragment){
    this.fragment=fragment;
  }
  @Override
  public final void onClick(View view) {
    if (!AppState.selectedMatch.imagePrimary.equals(""))
      if (this.fragment.rewardedAd.isAdLoaded()) {
        this.fragment.rewardedAd.show();
      } else {
        Toast.makeText(this.fragment.getActivity(), "Failed to Load AD Try later", Toast.LENGTH_SHORT).show();
      }
    else{
      AppState.showToast(this.fragment.getActivity(),"Pro Team Comming soon");
    }
  }
}
