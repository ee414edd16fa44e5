package ads.feed;

import kotlin.collections.CollectionsKt;

import java.util.List;

import ads.request.AdRequest;

public final class AdItem extends FeedItem {

    public final AdRequest adRequest;

    /**
     * Defaults to 0 until setPosition is called.
     */
    public int position;

    public final List<FeedItem2> children;

    /**
     * The key passed to FeedItem is prefixed, so ad "123" becomes "ad:123".
     */
    public AdItem(String ad) {
        super("ad:" + ad);
        // The list is read-only and always empty, so an ad never has children.
        this.children = CollectionsKt.emptyList();
        this.adRequest = new AdRequest(ad);
    }

    public final AdRequest getAdRequest() {
        return this.adRequest;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int value) {
        this.position = value;
    }


    @Override
    public CharSequence getLabel() {
        return "";
    }


    @Override
    public CharSequence getSubtitle2() {
        return "";
    }


    @Override
    public CharSequence getTag() {
        return "ad3";
    }


    @Override
    public List<FeedItem2> getChildren() {
        return this.children;
    }

}
