package app.common.core.helper;

import com.tencent.mmkv.MMKV;

/**
 * App-store review ("audit") mode, as last stored on the device by the remote config; off by
 * default.
 */
public final class AuditHelper {
    public static final AuditHelper INSTANCE = new AuditHelper();
    public static final String KEY = "audit_mode";

    public final boolean isAuditMode() {
        return MMKV.defaultMMKV().decodeBool(KEY, false);
    }
}
