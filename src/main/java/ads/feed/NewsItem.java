/*
 * Gson model of one news entry, mapping short JSON keys onto string fields that default to empty.
 * The transient fields are skipped by Gson. parse() fills them after deserialization, with tags
 * split from tagsText and formattedTime rendered from publishTime. Until parse() runs, tags is
 * null and formattedTime is empty.
 */
package ads.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import ads.feed.format.DateFormatter;
import kotlin.text.StringsKt;

public class NewsItem {

    /**
     * The empty-string defaults stay for keys missing from the JSON, but an explicit JSON null
     * sets the field to null, which parseTags guards against.
     */
    @SerializedName(value = "f")
    private String source = "";
    @SerializedName(value = "u")
    private String url = "";
    @SerializedName(value = "t")
    private String title = "";
    @SerializedName(value = "p")
    private String publishTime = "";
    @SerializedName(value = "i")
    private String tagsText = "";
    @SerializedName("cmt_num")
    private String commentCount = "";
    @SerializedName("display")
    private String display = "";
    @SerializedName("c")
    private String category = "";

    // no relation with json
    public transient List<String> tags;
    public transient String formattedTime = "";

    public final String getSource() {
        return source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDisplay() {
        return display;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setFormattedTime(String formattedTime) {
        this.formattedTime = formattedTime;
    }

    public final void parseTags() {
        if (tagsText == null || tagsText.isEmpty() == true) {
            return;
        }

        // Splits on '|', is case-sensitive, and has no limit, keeping empty pieces:
        // "sports||local" gives [sports, "", local], and "sports" gives [sports].
        List<String> tags = StringsKt.split(tagsText, new char[]{'|'}, false, 0);
        if (tags.isEmpty() == false) {
            this.tags = tags;
        }
    }

    public final void parse() {
        parseTags();
        // The two steps touch separate fields, so their order does not matter.
        formatTime();
    }

    public final String getFormattedTime() {
        return formattedTime;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    // publishTime holds seconds
    public final void formatTime() {
        // An empty or non-numeric publishTime yields null, so formattedTime keeps its earlier
        // value. "1700000000" becomes the Date at 1700000000000 ms.
        Long resultSec = StringsKt.toLongOrNull(this.publishTime);
        if (resultSec != null)
            formattedTime = DateFormatter.format(new Date(resultSec.longValue() * 1000L));
    }
}
