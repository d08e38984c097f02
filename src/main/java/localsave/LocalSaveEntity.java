package localsave;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of sp_local_save. The update and delete statements key rows by timestamp, and lookups
 * use the timeTag and type pair.
 */
public final class LocalSaveEntity {
    public final long timestamp;
    public final String timeTag;
    public final String type;
    public int showVipEffectCount;
    public int showAdWhenParsing;

    public LocalSaveEntity(long timestamp, String timeTag, String type, int showVipEffectCount, int showAdWhenParsing) {
        Intrinsics.checkNotNullParameter(timeTag, "timeTag");
        Intrinsics.checkNotNullParameter(type, "type");
        this.timestamp = timestamp;
        this.timeTag = timeTag;
        this.type = type;
        this.showVipEffectCount = showVipEffectCount;
        this.showAdWhenParsing = showAdWhenParsing;
    }

    // Default-argument constructor: showAdWhenParsing always ends up as 0.
    public LocalSaveEntity(long timestamp, String timeTag, String type, int showVipEffectCount, int showAdWhenParsing, int mask) {
        this(timestamp, timeTag, type, (showAdWhenParsing & 8) != 0 ? 0 : showVipEffectCount, 0);
    }
}
