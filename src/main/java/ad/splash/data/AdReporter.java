package ad.splash.data;

import java.util.Collections;

import app.analytics.core.report.AnalyticsReporter;

/**
 * Reports an ad event of a source to the app's analytics recorder.
 */
public class AdReporter {
    public void reportEvent(String sid, String eventName) {
        report(new Entry(sid, eventName));
    }

    private void report(Entry entry) {
        AnalyticsReporter.INSTANCE.onEvent(entry.event, Collections.singletonMap("sid", entry.sid));
    }

    /**
     * One report: the source's sid and the event.
     */
    public static final class Entry {
        public final String sid;
        public final String event;

        public Entry(String sid, String event) {
            this.sid = sid;
            this.event = event;
        }
    }
}
