package discount;

/**
 * Row of the vip_limit table: the day tag and the elapsedRealtime at which that day's discount
 * window started.
 */
public final class DiscountRecord {
    public final String timeTag;
    public final long startTime;

    public DiscountRecord(String timeTag, long startTime) {
        this.timeTag = timeTag;
        this.startTime = startTime;
    }
}
