/*
 * Base for feed entries: subclasses supply the author, title, summary and images, while category,
 * source and subtitle default to empty strings.
 */
package ads.feed;

import java.util.List;

public abstract class FeedItem {
  public final String category;
  public final String source;
  public final String subtitle;
  /**
   * All three string fields are set to empty strings whatever id is passed, so subclasses override
   * the getters to return other values.
   */
  public FeedItem(String id) {
    this.category = "";
    this.source = "";
    this.subtitle = "";
  }

  public void onBind(Object value) {
  }

  public abstract CharSequence getAuthor();

  public String getCategory() {
    return category;
  }

  public abstract List<FeedImage> getItems();

  public String getSource() {
    return source;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public abstract CharSequence getSummary();

  public abstract CharSequence getTitle();
}
