/*
 * Turns a list of matches into cards in a RecyclerView. Each bind loads both team logos from a
 * sport-specific image folder and sets the names, series, date and count texts. It then chooses a
 * status note and shared colour from the match's detail, image and result fields, and runs a
 * per-card countdown toward the end time parsed from extra. Each holder keeps its own
 * CountDownTimer, so a recycled holder cancels its old timer before starting a new one. A tap
 * hands the adapter and the match to a DetailClickListener.
 */
package app.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dream11prediction.myteam11.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Every element is cast to MatchInfo in onBindViewHolder, so the list may hold only MatchInfo
   * objects.
   */
  public final List<Object> items;
  public final Context context;
  /**
   * Picks the logo folder: 11 through 18 map to the sport folders below, and any other value uses
   * the base team folder.
   */
  public final int sportId;

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match, parent, false);
    return new MatchViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final MatchViewHolder MHholder = (MatchViewHolder) holder;
    final MatchInfo match = (MatchInfo) items.get(position);
    String sportUrl;
    // For example, sportId 13 selects the football folder, so a teamA of "India" loads
    // football/india.png under that base path.
    if (sportId == 11)     sportUrl="https://sports-data.example/manage/images/team/cricket/";
    else if (sportId == 12)     sportUrl="https://sports-data.example/manage/images/team/basketball/";
    else if (sportId == 13)     sportUrl="https://sports-data.example/manage/images/team/football/";
    else if (sportId == 14)     sportUrl="https://sports-data.example/manage/images/team/kabaddi/";
    else if (sportId == 15)     sportUrl="https://sports-data.example/manage/images/team/hockey/";
    else if (sportId == 16)     sportUrl="https://sports-data.example/manage/images/team/baseball/";
    else if (sportId == 17)     sportUrl="https://sports-data.example/manage/images/team/volleyball/";
    else if (sportId == 18)     sportUrl="https://sports-data.example/manage/images/team/handball/";
    else sportUrl =  "https://sports-data.example/manage/images/team/";

      RequestCreator teamOneRequest = Picasso.get().load(sportUrl+ match.teamA.toLowerCase()+".png");
      // The app logo shows until each team image loads, and stays if the file is missing.
      teamOneRequest.placeholder(R.mipmap.ic_logo);
      teamOneRequest.noFade();
      teamOneRequest.into(MHholder.teamOneLogo,null);
      RequestCreator teamTwoRequest = Picasso.get().load(sportUrl+ match.teamB.toLowerCase()+".png");
      teamTwoRequest.placeholder(R.mipmap.ic_logo);
      teamTwoRequest.noFade();
      teamTwoRequest.into(MHholder.teamTwoLogo,null);

    MHholder.team1Name.setText(match.teamA);
    // Each bind creates new Typeface objects from the assets, one call per text view.
    MHholder.team1Name.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/bold.ttf"));
    MHholder.team2Name.setText(match.teamB);
    MHholder.team2Name.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/bold.ttf"));
    MHholder.seriesName.setText(match.matchName);
    MHholder.seriesName.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/regular.ttf"));
    MHholder.note2Text.setText(match.date);
    MHholder.note2Text.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/medium.ttf"));
    MHholder.countText.setText(match.view);
    MHholder.countText.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/medium.ttf"));

    // colour resource shared by the divider, the card box and the footer
    int dividerColor;
    // Decision order: an empty detail gives the grey coming-soon note with divider1. Otherwise an
    // empty image gives the green research note with divider2. Otherwise a result equal to "true"
    // in any letter case gives the red final-team note with divider3. Anything else gives the
    // green preview note with divider2.
    if (!match.detail.equals("")) {
      if (!match.image.equals("")) {
        if (match.result.toLowerCase().equals("true")) {
          MHholder.noteText.setText("Final Team Updated");
          MHholder.noteText.setTextColor(Color.RED);
          dividerColor = R.color.divider3;
          MHholder.divider.setBackgroundColor(context.getResources().getColor(dividerColor));
        } else {
          MHholder.noteText.setText("Match Preview + Dream11 Team Updated");
          MHholder.noteText.setTextColor(Color.parseColor("#008000"));
          dividerColor = R.color.divider2;
          MHholder.divider.setBackgroundColor(context.getResources().getColor(dividerColor));
        }
      } else {
        MHholder.noteText.setText("Players & Ground Research Updated");
        MHholder.noteText.setTextColor(Color.parseColor("#008000"));
        dividerColor = R.color.divider2;
        MHholder.divider.setBackgroundColor(context.getResources().getColor(dividerColor));
      }
    } else {
      MHholder.noteText.setText("Research Comming Soon");
      MHholder.noteText.setTextColor(Color.DKGRAY);
      dividerColor = R.color.divider1;
      MHholder.divider.setBackgroundColor(context.getResources().getColor(dividerColor));
    }

   MHholder.cardBox.setBackgroundColor(context.getResources().getColor(dividerColor));
    MHholder.footer.setBackgroundColor(context.getResources().getColor(dividerColor));

    MHholder.noteText.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/medium.ttf"));
    // The end time must be in the form year-month-day hour:minute:second, for example 2024-05-01
    // 19:30:00, and is read in the device's default time zone.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
        Locale.getDefault());

    // If parsing throws, both values stay null. The endTime null check below short-circuits first,
    // so the null currentTime is never read.
    Date currentTime = null;
    Date endTime = null;
    try {

      endTime = format.parse(match.extra);
      currentTime = new Date();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Without this cancel, a rebound holder would keep an old timer writing another match's
    // countdown into dateText.
    if (MHholder.countDownTimer != null) MHholder.countDownTimer.cancel();
    // A missing, unparseable or already-passed end time skips the timer and shows "Completed" at
    // once.
    if (endTime != null && endTime.getTime() > currentTime.getTime()) {

      // The timer starts on each bind and ticks every second until the end time. A holder that is
      // rebound cancels the timer it kept (above) before it starts another.
      MHholder.countDownTimer = new CountDownTimer(endTime.getTime() - currentTime.getTime(), 1000) {
        public void onTick(long millisUntilFinished) {
          long left = millisUntilFinished;
          String d;
          // Days are not wrapped, while hours, minutes and seconds wrap at 24, 60 and 60. For
          // example, 90,061,000 ms gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 90061 %
          // 60 = 1 second, shown as "01d : 01h : 01m : 01s".
          left = left/ (60 * 60 * 24*1000);
          d=String.format("%02d", left);
          left = millisUntilFinished;

          long hr = left/ (60 * 60* 1000);
          hr = hr % 24 ;
          String hrS=String.format("%02d", hr);
          left = millisUntilFinished;

          long min = left/ (60 * 1000);
          min = min % 60 ;
          String minS=String.format("%02d", min);
          left = millisUntilFinished;

          long sec = left/ 1000;
          sec= sec% 60 ;
          String secS=String.format("%02d", sec);
          String timer ="";
          timer = timer+d+"d : "+hrS+"h : "+minS+"m : "+secS+"s";
          MHholder.dateText.setText(timer);
        }

        public void onFinish() {
          MHholder.dateText.setText("Completed");
        }
      }.start();
    } else {
      MHholder.dateText.setText("Completed");
    }
    MHholder.dateText.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/medium.ttf"));
    // The listener is set again on every bind, so it always refers to the match now shown by this
    // holder.
    holder.itemView.setOnClickListener(new DetailClickListener(this, match));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public MatchAdapter(Context context, List<Object> items,int sportId) {
    this.sportId=sportId;
    this.context = context;
    this.items = items;
  }

  /**
   * Looks up every child view once at creation so binds avoid repeated findViewById calls.
   */
  public static class MatchViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView countText;
    public AppCompatTextView seriesName;
    public ImageView teamOneLogo;
    public ImageView teamTwoLogo;
    public AppCompatTextView note2Text;
    public AppCompatTextView dateText;
    public AppCompatTextView team1Name;
    public AppCompatTextView team2Name;
    public AppCompatTextView noteText;
    public LinearLayout footer;
    public LinearLayout cardBox;
    public View divider;
    /**
     * Belongs to the holder rather than the adapter, so each card's countdown can be cancelled
     * when the holder is reused.
     */
    public CountDownTimer countDownTimer;


    public MatchViewHolder(View itemView) {
      super(itemView);
      this.teamOneLogo = itemView.findViewById(R.id.imgTeam1);
      this.teamTwoLogo = itemView.findViewById(R.id.imgTeam2);
      this.footer = itemView.findViewById(R.id.loutFooter);
      this.cardBox = itemView.findViewById(R.id.box);
      this.divider = itemView.findViewById(R.id.vv);

      this.seriesName = itemView.findViewById(R.id.txtSerisName);
      this.noteText = itemView.findViewById(R.id.txtNote);
      this.team1Name = itemView.findViewById(R.id.txtTeam1Name);
      this.team2Name = itemView.findViewById(R.id.txtTeam2Name);
      this.dateText = itemView.findViewById(R.id.txtDate);
      this.countText = itemView.findViewById(R.id.txtCount);
      this.note2Text = itemView.findViewById(R.id.txtNote2);

    }
  }
}
