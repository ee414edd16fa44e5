/*
 * Holds two int feed type codes: TYPE_NONE is 0 and TYPE_NATIVE is 4.
 */
package ads.feed;

public class FeedConstants {
    public final static int TYPE_NONE = 0;
    public final static int TYPE_NATIVE = 4;
}
