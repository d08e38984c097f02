package app.measurement;

/**
 * Immutable record of a named boolean flag with a timestamp. The constructor takes the timestamp
 * first, unlike the field order.
 */
public final class TimedFlag {
    public final String name;
    public final boolean enabled;
    public final long timestamp;

    public TimedFlag(long timestamp, String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
