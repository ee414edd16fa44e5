package ads.feed.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display time of a news item: month-day hour:minute.
 */
public final class DateFormatter {
    public static String format(Date date) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(date);
    }
}
