package app.membership.ui;

public final class CountdownState {
    public final boolean enabled;
    public final long durationMillis;

    public CountdownState(long durationMillis) {
        this.durationMillis = durationMillis;
        // enabled is true for every instance built through this constructor.
        this.enabled = true;
    }
}
