/*
 * Re-exports the four landing layout ids from the app's R class as constants named after the
 * layouts.
 */
package app.scenes.landing;

import cn.lfandroidhhj.gmctsalloy.R;

/** The landing screen's layout ids. */
public final class ResourceIds {
    public static final int scenes_fragment_landing = R.layout.scenes_fragment_landing;
    public static final int scenes_fragment_landing_header_clean = R.layout.scenes_fragment_landing_header_clean;
    public static final int scenes_fragment_landing_header_default = R.layout.scenes_fragment_landing_header_default;
    public static final int scenes_fragment_landing_header_speed = R.layout.scenes_fragment_landing_header_speed;

    /**
     * The private constructor means the class is used only through its constants.
     */
    private ResourceIds() {
    }
}
