/*
 * Gson-annotated model for a tab list. The JSON keys aos, acs and data map to auditOpen,
 * auditClose and a list of TabItem, and Companion.fromJson hands the text and this class to
 * JsonUtils. Fields are final and exposed through getters only, and toString, hashCode and equals
 * cover all three fields in the manner of a Kotlin data class.
 */
package app.tab.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.common.util.json.JsonUtils;
import com.google.gson.annotations.SerializedName;

public final class DefaultTab {
    public static final Companion companion = new Companion(null);
    @SerializedName("aos")
    private final int auditOpen;
    @SerializedName("acs")
    private final int auditClose;
    @SerializedName("data")
    private final List<TabItem> data;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DefaultTab fromJson(String json) {
            return JsonUtils.INSTANCE.fromJson(json, DefaultTab.class);
        }
    }

    public DefaultTab() {
        // Mask 7 sets bits 1, 2 and 4, so every argument is replaced and the result holds 0, 0 and
        // null.
        this(0, 0, null, 7, null);
    }

    public DefaultTab(int auditOpen, int auditClose, List data, int mask, DefaultConstructorMarker marker) {
        // Each mask bit swaps one argument for its default: 1 sets auditOpen to 0, 2 sets
        // auditClose to 0 and 4 sets data to null. Mask 2 keeps the passed auditOpen and data.
        this((mask & 1) != 0 ? 0 : auditOpen, (mask & 2) != 0 ? 0 : auditClose, (mask & 4) != 0 ? null : data);
    }

    public DefaultTab(int auditOpen, int auditClose, List<TabItem> data) {
        this.auditOpen = auditOpen;
        this.auditClose = auditClose;
        this.data = data;
    }

    public final int getAuditOpen() {
        return this.auditOpen;
    }

    public final int getAuditClose() {
        return this.auditClose;
    }

    public final List<TabItem> getData() {
        return this.data;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed labels read auditOpenShow and auditCloseShow rather than the field names, so
        // log text differs from the getter names.
        sb.append("DefaultTab(auditOpenShow=");
        sb.append(this.auditOpen);
        sb.append(", auditCloseShow=");
        sb.append(this.auditClose);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Example: auditOpen 1, auditClose 2 and data null give (1*31+2)*31 + 0 = 1023.
        int i = ((this.auditOpen * 31) + this.auditClose) * 31;
        List<TabItem> list = this.data;
        return i + (list != null ? list.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DefaultTab) {
                DefaultTab defaultTab = (DefaultTab) obj;
                // Intrinsics.areEqual compares data null-safely, so two instances whose lists are
                // both null are equal when their ints match.
                if (this.auditOpen == defaultTab.auditOpen && this.auditClose == defaultTab.auditClose && Intrinsics.areEqual(this.data, defaultTab.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
