/*
 * RecyclerView adapter that binds NewsItem entries to rows inflated from item_news. Each row shows
 * the title and date and loads its thumbnail with Picasso from the backend images path. Tapping a
 * row stores its item in AppState.selectedNews and opens NewsDetailActivity from the adapter's
 * context. The list is typed as Object, so every element must be a NewsItem or binding fails with
 * a ClassCastException.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dream11prediction.myteam11.NewsDetailActivity;
import com.dream11prediction.myteam11.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<Object> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever creates NewsViewHolder, so this cast holds for every row.
        final NewsViewHolder holder = (NewsViewHolder) viewHolder;

        final NewsItem item = (NewsItem) items.get(position);
        // thumb is appended as-is to the fixed images base path, so a thumb of "a.jpg" loads that
        // file name under manage/images/.
        RequestCreator requestCreator = Picasso.get().load("https://app-backend.example/manage/images/" + item.thumb);
        // The logo shows until the download finishes. noFade skips the fade-in, and the null
        // callback means the load result is not observed.
        requestCreator.placeholder(R.mipmap.ic_logo);
        requestCreator.noFade();
        requestCreator.into(holder.thumbView, null);

        holder.titleView.setText(item.title);
        holder.dateView.setText(item.date);

        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a recycled row always opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped item is passed through shared AppState rather than an intent extra,
                // so it is set before startActivity.
                AppState.selectedNews = item;

                Intent intent = new Intent(context, NewsDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public NewsAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list object the loader filled, since the constructor keeps
        // the reference it is given.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);
    }

    /**
     * Holds the three child views, looked up once per inflated row instead of on every bind.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final TextView dateView;
        public final TextView titleView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumb);
            dateView = itemView.findViewById(R.id.date);
            titleView = itemView.findViewById(R.id.title);
        }
    }
}
