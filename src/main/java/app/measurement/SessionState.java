package app.measurement;

import app.collection.CompactHashMap;

import java.util.HashSet;

/**
 * Holds one app's audience state: its id, a pending set, timestamps, and a map of child results by
 * integer key. No field is set by the constructor, so children must be assigned before
 * getOrCreateChild is used.
 */
public final class SessionState extends ContainerComponent {
    public String appId;
    public HashSet pending;
    public CompactHashMap children;
    public Long firstTimestamp;
    public Long lastTimestamp;

    public SessionState(AppServiceContainer container) {
        super(container);
    }

    @Override
    public final void onInitialize() {
    }

    public final AudienceFilterResult getOrCreateChild(Integer key) {
        // A key that is already present returns its stored value, even if that value is null;
        // otherwise a new result tied to appId is stored and returned.
        if (this.children.containsKey(key)) {
            return (AudienceFilterResult) this.children.getOrDefault(key, null);
        }
        AudienceFilterResult result = new AudienceFilterResult(this, this.appId);
        this.children.put(key, result);
        return result;
    }
}
