/*
 * Gson-annotated entry of a tab list, read from the keys t, n, a and v into type, name, audit and
 * vest. It is immutable with getters only, and toString, hashCode and equals use all four fields
 * in the manner of a Kotlin data class. DefaultTab holds these entries in its data list.
 */
package app.tab.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TabItem {
    @SerializedName("t")
    private final int type;
    @SerializedName("n")
    private final String name;
    @SerializedName("a")
    private final int audit;
    @SerializedName("v")
    private final int vest;

    public TabItem() {
        // Mask 15 sets all four bits, so the no-argument form gives a type of -1 rather than 0,
        // with name null and audit and vest 0.
        this(0, null, 0, 0, 15, null);
    }

    public TabItem(int type, String name, int audit, int vest, int mask, DefaultConstructorMarker marker) {
        // Each bit of mask replaces one argument with its default: 1 type to -1, 2 name to null, 4
        // audit to 0, 8 vest to 0. For example, mask 5 defaults type and audit and keeps the
        // passed name and vest.
        this((mask & 1) != 0 ? -1 : type, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? 0 : audit, (mask & 8) != 0 ? 0 : vest);
    }

    public TabItem(int type, String name, int audit, int vest) {
        this.type = type;
        this.name = name;
        this.audit = audit;
        this.vest = vest;
    }

    public final String getName() {
        return this.name;
    }

    public final int getVest() {
        return this.vest;
    }

    public final int getAudit() {
        return this.audit;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TabItem(type=");
        sb.append(this.type);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", audit=");
        sb.append(this.audit);
        sb.append(", vest=");
        sb.append(this.vest);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int i = this.type * 31;
        String str = this.name;
        // Example: type 1, name null, audit 0 and vest 2 give ((31+0)*31+0)*31+2 = 29793; a null
        // name adds 0.
        return ((((i + (str != null ? str.hashCode() : 0)) * 31) + this.audit) * 31) + this.vest;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TabItem) {
                TabItem tabItem = (TabItem) obj;
                // name is compared with Intrinsics.areEqual, which treats two nulls as equal,
                // while the int fields are compared directly; the nested ifs return true only when
                // all four match.
                if (this.type == tabItem.type && Intrinsics.areEqual(this.name, tabItem.name)) {
                    if (this.audit == tabItem.audit) {
                        if (this.vest == tabItem.vest) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }
}
