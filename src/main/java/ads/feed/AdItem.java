/*
 * A feed entry that stands for one ad slot: it carries an AdRequest built from the ad string, a
 * position and style that can change, and empty text and image content.
 */
package ads.feed;

import kotlin.collections.CollectionsKt;

import java.util.List;

import ads.feed.ui.style.AdStyles;
import ads.request.AdRequest;

public final class AdItem extends FeedItem {

    public final AdRequest adRequest;

    /**
     * Stays 0 until setPosition is called.
     */
    public int position;

    public final List<FeedImage> children;

    /**
     * Null until setStyle is called.
     */
    public AdStyles style;

    public AdItem(String ad) {
        // The ID passed to the base class is the ad string with an "ad:" prefix, so "x" gives
        // "ad:x".
        super("ad:" + ad);
        // A shared empty list, so getItems never returns null, but the list must not be added to.
        this.children = CollectionsKt.emptyList();
        this.adRequest = new AdRequest(ad);
    }

    public final AdRequest getAdRequest() {
        return this.adRequest;
    }

    public final void setStyle(AdStyles style) {
        this.style = style;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int value) {
        this.position = value;
    }


    @Override
    public CharSequence getAuthor() {
        return "";
    }


    @Override
    public CharSequence getSummary() {
        return "";
    }


    @Override
    public CharSequence getTitle() {
        return "ad3";
    }


    @Override
    public List<FeedImage> getItems() {
        return this.children;
    }

}
