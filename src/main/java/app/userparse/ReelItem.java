package app.userparse;

import app.data.UserCacheBundle;

/**
 * A plain holder; each field stays null or false until it is assigned.
 */
public final class ReelItem {
    public String id;
    public boolean isVideo;
    public String url;
    public UserCacheBundle media;
}
