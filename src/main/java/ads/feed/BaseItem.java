/*
 * Abstract root for feed items; it holds no state of its own.
 */
package ads.feed;

public abstract class BaseItem {

    public BaseItem() {
    }
}
