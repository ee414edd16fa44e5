package app.common.core.router.module.report;

import java.util.Arrays;

import com.tencent.mmkv.MMKV;

/**
 * Finds a content module that the remote config enables, by id: the ids are stored on the device
 * (comma-separated). Null when the id is not enabled.
 */
public final class ReportTracker {
    public static final String KEY = "report_ids";

    private ReportTracker() {
    }

    public static Object findById(String id) {
        String ids = MMKV.defaultMMKV().decodeString(KEY, "");
        return ids != null && Arrays.asList(ids.split(",")).contains(id) ? id : null;
    }
}
