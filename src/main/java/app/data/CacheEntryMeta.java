/*
 * A plain mutable record that pairs a tag and a URI with a creation time stored as a long.
 */
package app.data;

public final class CacheEntryMeta {
    public String tag;
    public long createdAt;
    public String uri;
}
