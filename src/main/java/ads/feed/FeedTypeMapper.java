/*
 * Turns content data into a map with at most one entry, under the key "type", naming what kind of
 * content it is.
 */
package ads.feed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

import androidx.collection.ArrayMapKt;

import app.module.news.core.ContentType;
import app.module.news.core.Typed;

public final class FeedTypeMapper {
  /**
   * Typed values go through ContentType.nameOf on their type code, and any CharSequence is used as
   * its own text; null and every other object give an empty map. For example, the string "video"
   * gives {type=video}.
   */
  public static final Map<String, String> toTypeMap(Object data) {
    if (data==null) {
      return MapsKt.emptyMap();
    } else {
      Map typeMap;
      if (data instanceof Typed) {
        typeMap = ArrayMapKt.arrayMapOf(TuplesKt.to("type", ContentType.Companion.nameOf(((Typed) data).getType())));
      } else {
        if (!(data instanceof CharSequence)) {
          return MapsKt.emptyMap();
        }

        typeMap = ArrayMapKt.arrayMapOf(TuplesKt.to("type", data.toString()));
      }

      return typeMap;
    }
  }

  /**
   * Delegates to toTypeMap unchanged; only the declared return type is raw.
   */
  public static final Map toTypeMapCompat(Object data) {
    return toTypeMap(data);
  }
}
