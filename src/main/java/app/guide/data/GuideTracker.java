/*
 * Reports guide-related analytics events through EventReporter from a stateless singleton. Events
 * without detail go straight to trackEvent. The search-box and pop-size clicks put a single "what"
 * parameter into a new ArrayMap on each call and send it through trackEventWithParams.
 */
package app.guide.data;

import androidx.collection.ArrayMap;

import app.analytics.core.report.EventReporter;

public final class GuideTracker {
    public static final GuideTracker INSTANCE;

    static {
        INSTANCE = new GuideTracker();
    }

    /**
     * The what value is sent unchanged as the "what" parameter, including when it is null.
     */
    public final void trackSearchBoxClick(String what) {
        var params = new ArrayMap<String, String>();
        params.put("what", what);
        EventReporter.INSTANCE.trackEventWithParams("search_box_search_click", params);
        // The map is emptied only after trackEventWithParams has returned.
        params.clear();
    }

    public final void trackShadeSizeClick() {
        EventReporter.INSTANCE.trackEvent("shade_size_click");
    }

    public final void trackShadeButtonClick() {
        EventReporter.INSTANCE.trackEvent("shade_button_click");
    }

    public final void trackShadePageShow() {
        EventReporter.INSTANCE.trackEvent("shade_page_show");
    }

    public final void trackPopSizeClick(String what) {
        var params = new ArrayMap<String, String>();
        params.put("what", what);
        EventReporter.INSTANCE.trackEventWithParams("pop_size_click", params);
        params.clear();
    }

    public final void trackShadeBlankClick() {
        EventReporter.INSTANCE.trackEvent("shade_blank_click");
    }
}
