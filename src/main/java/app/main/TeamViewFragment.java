/*
 * Shows the team image for AppState.selectedMatch, and keeps a pro-team image in a separate dialog
 * that opens only after a rewarded video finishes. Each view creation builds the dialog, starts
 * loading a new rewarded ad and preloads both images from the image base path. ProAdClickListener
 * decides between showing the ad and toasting, and onDestroyView releases the ad.
 */
package app.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dream11prediction.myteam11.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;

public class TeamViewFragment extends Fragment {
  /**
   * Built once per view. It holds the pro image and is shown only from the rewarded-video
   * completion callback.
   */
  public Dialog teamDialog;
  public RewardedVideoAd rewardedAd;
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_teamview, container, false);
    final ImageView teamImage = view.findViewById(R.id.imgvw);
    teamDialog = new Dialog(this.getActivity());
    teamDialog.setContentView(R.layout.teamview);
    // Looked up in the dialog's own layout, not the fragment view, because the pro image is
    // displayed inside the dialog.
    final ImageView proImage = this.teamDialog.findViewById(R.id.imgv);
    teamDialog.setCancelable(true);
    Window window = this.teamDialog.getWindow();
    Objects.requireNonNull(window);
    // A transparent window, so only the dialog layout's own background shows.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // The ad placement id comes from the Rewarded string resource.
    rewardedAd = new RewardedVideoAd(requireContext(), this.getResources().getString(R.string.Rewarded));
    // Only completion has an effect: it opens the dialog. Errors, closing early or clicks leave it
    // hidden.
    RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
      @Override
      public void onError(Ad ad, AdError error) {
      }

      @Override
      public void onAdLoaded(Ad ad) {
      }

      @Override
      public void onAdClicked(Ad ad) {
      }

      @Override
      public void onLoggingImpression(Ad ad) {
      }

      @Override
      public void onRewardedVideoCompleted() {
        teamDialog.show();
      }

      @Override
      public void onRewardedVideoClosed() {
      }
    };

    rewardedAd.loadAd(rewardedAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    view.findViewById(R.id.pro).setOnClickListener(new ProAdClickListener(this));

    // With no primary image the pro button is hidden, and no pro image is loaded.
    if (AppState.selectedMatch.imagePrimary.equals("")){
      view.findViewById(R.id.pro).setVisibility(View.GONE);
    }
    else{
      // Spaces are encoded by hand, so a file named "team a.png" is requested as "team%20a.png".
      // Other unsafe characters are not encoded.
      RequestCreator proRequest = Picasso.get().load("https://sports-data.example/manage/images/" + AppState.selectedMatch.imagePrimary.replace(" ", "%20"));
      proRequest.noFade();
      proRequest.into(proImage, null);
    }

    if (!AppState.selectedMatch.image.equals("")) {
      RequestCreator teamRequest = Picasso.get().load("https://sports-data.example/manage/images/" + AppState.selectedMatch.image.replace(" ", "%20"));
      teamRequest.placeholder(R.drawable.team);
      teamRequest.noFade();
      teamRequest.into(teamImage, null);
    } else {
      // With no team image, teamImage keeps whatever the layout defines.
      AppState.showToast(this.getActivity(), "Comming soon");
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    // Each view loads its own ad, so the old one is released with its listener.
    rewardedAd.destroy();
    super.onDestroyView();
  }
}
