/*
 * Builds a PageHost from a lambda that returns the given context.
 */
package app.base.ui.page.tab.host;

import android.content.Context;

public final class PageHosts {
    public static PageHost from(Context context) {
        return () -> context;
    }
}
