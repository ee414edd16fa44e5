/*
 * One news category parsed from JSON with Gson: a display name, a channel key stored under "c",
 * and a status that decides whether the category is shown. Equality and hashing cover all three
 * fields.
 */
package ads.feed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NewsCate {
    @SerializedName("name")
    private final String name;

    @SerializedName("c")
    private final String channel;

    @SerializedName("status")
    private final String status;

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three fields become empty strings. Gson uses this no-arg
     * constructor, so keys absent from the JSON stay "" rather than null.
     */
    public NewsCate() {
        this(null, null, null, 7, null);
    }

    public NewsCate(String name, String channel, String status) {
        this.name = name;
        this.channel = channel;
        this.status = status;
    }

    @Override
    public String toString() {
        return "NewsCate(name=" + name + ", c=" + channel + ", status=" + status + ")";
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based combination with null counting as 0, so objects that are equal
        // under equals always hash alike.
        return ((name != null ? name.hashCode() : 0) * 31
                + (channel != null ? channel.hashCode() : 0)) * 31
                + (status != null ? status.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewsCate) {
                NewsCate other = (NewsCate) o;
                if (Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(channel, other.channel) && Intrinsics.areEqual(status, other.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final String getName() {
        return name;
    }

    public final String getChannel() {
        return channel;
    }

    /**
     * True only for the exact string "show"; an empty or null status counts as not shown.
     */
    public final boolean isShown() {
        return Intrinsics.areEqual(status, "show");
    }

    // Each set bit in defaults replaces the matching argument with an empty string.
    public NewsCate(
            String name,
            String channel,
            String status,
            int defaults,
            DefaultConstructorMarker marker
    ) {
        // For example, defaults 5 (bits 1 and 4) empties name and status and keeps the given
        // channel.
        this((defaults & 1) != 0 ? "" : name, (defaults & 2) != 0 ? "" : channel, (defaults & 4) != 0 ? "" : status);
    }
}
