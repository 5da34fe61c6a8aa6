/*
 * Fragment that renders the selected match's detail HTML in a WebView with a transparent
 * background and JavaScript on. The ScrollView stays visible until the page finishes loading, then
 * the two views swap. It reads AppState.selectedMatch in onCreateView, so a match must be selected
 * before this fragment builds its view.
 */
package app.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.dream11prediction.myteam11.R;

public class OverviewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_overview, viewGroup, false);
        final WebView webView = root.findViewById(R.id.overView);
        final ScrollView scrollView = root.findViewById(R.id.overScroll);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setFocusableInTouchMode(false);
        webView.setFocusable(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(16);
        // The base URL and history URL are null, and the detail string is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, AppState.selectedMatch.detail, "text/html; charset=UTF-8", "utf-8", null);
        // The client is set right after the load call. Loading runs asynchronously on the main
        // thread, so onPageFinished still fires for this page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                scrollView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
        return root;
    }
}
