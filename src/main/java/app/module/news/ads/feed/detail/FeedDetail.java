/*
 * Shows a feed item's web page. Companion.open unwraps the FeedItem and, only when it is a
 * NewsItem, starts this activity with its URL in the url extra. onCreate then loads that URL in a
 * WebView that fills the screen.
 */
package app.module.news.ads.feed.detail;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import ads.feed.FeedConverter;
import ads.feed.FeedItem;
import ads.feed.NewsItem;

/**
 * Detail page of a feed item: its URL in a WebView.
 */
public class FeedDetail extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView rather than passing it
        // to another app.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    public static final class Companion {
        public final void open(AppCompatActivity activity, FeedItem feed) {
            Object raw = FeedConverter.unwrapFeed(feed);
            // Other item types open nothing.
            if (raw instanceof NewsItem) {
                activity.startActivity(new Intent(activity, FeedDetail.class).putExtra(EXTRA_URL, ((NewsItem) raw).getUrl()));
            }
        }
    }
}
