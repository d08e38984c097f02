/*
 * Value object for a load-ad flow event. Its placement is always the same constant, so two
 * instances are equal exactly when their timestamps match.
 */
package ads3;

import kotlin.jvm.internal.Intrinsics;

public final class LoadAdFlowBean {
    public final String placement;
    public final long timestamp;
    public LoadAdFlowBean(long timestamp) {
        placement = "parse_interstitial_ad";
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        // The same reference short-circuits to true.
        if (this != obj) {
            if (!(obj instanceof LoadAdFlowBean)) {
                return false;
            }
            LoadAdFlowBean other = (LoadAdFlowBean)obj;
            if (!Intrinsics.areEqual(this.placement, other.placement) || this.timestamp != other.timestamp) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The placement hash is multiplied by 31 and the timestamp's hash is added, matching
        // equals, which compares both fields.
        return Long.hashCode(timestamp) + (this.placement.hashCode() * 31);
    }

    @Override
    public java.lang.String toString() {
        return "LoadAdFlowBean(placement=" + this.placement + ", timestamp=" + this.timestamp + ")";
    }
}
