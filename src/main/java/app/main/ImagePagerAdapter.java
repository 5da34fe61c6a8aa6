/*
 * Backs a ViewPager of image slides. Each page inflates the slide layout, loads the image for its
 * position from imageUrls with Picasso, and opens the link at the same position in linkUrls when
 * tapped. The inflated view is also the page's key object: instantiateItem returns it,
 * isViewFromObject compares against it and destroyItem removes it. The constructor does not set
 * imageUrls or linkUrls, so callers assign them before the pager asks for pages.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dream11prediction.myteam11.R;
import com.dream11prediction.myteam11.WebActivity;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Read by position, in parallel with linkUrls, so linkUrls must have at least as many entries.
     */
    public ArrayList<String> imageUrls;
    public ArrayList<String> linkUrls;
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Chooses how a page gets its image. Value 1 loads the URL at the page's position through
     * Picasso.
     */
    public int imageMode = 0;

    public ImagePagerAdapter(Context context, final ViewPager viewPager, TabLayout tabLayout) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.main_slide, container, false);
        ImageView imageView = view.findViewById(R.id.image);

        if (imageMode == 0) {
            throw null;
        } else if (imageMode == 1) {
            // noFade shows the image as soon as it arrives instead of fading it in. The null
            // callback means load failures are not reported.
            RequestCreator imageRequest = Picasso.get().load(imageUrls.get(position));
            imageRequest.noFade();
            imageRequest.into(imageView, null);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A substring match, not a prefix check. A link containing the t.me or WhatsApp
                // send address goes to an ACTION_VIEW intent so the system picks the handler. Any
                // other link opens in WebActivity with a fixed title, passed as the "title" and
                // "link" extras.
                if (linkUrls.get(position).contains("https://t.me"))
                    context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(linkUrls.get(position))));
                else if (linkUrls.get(position).contains("https://api.whatsapp.com/send?"))
                    context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(linkUrls.get(position))));
                else
                    context.startActivity(new Intent(context, WebActivity.class).putExtra("title", "Notification Details").putExtra("link", linkUrls.get(position)));

            }
        });
        container.addView(view, 0);
        // Returning the view itself is what makes isViewFromObject's equals check and the cast in
        // destroyItem line up.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No adapter state is kept across pager save and restore. restoreState ignores what it
     * receives, and this method returns nothing to store.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        if (imageMode == 0) {
          throw  null;
        } else {
            return imageUrls.size();
        }
    }
}
