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
    /** A story item's image, whether it is a video and its page key. */
    public String avatarUrl;
    public boolean loggedIn;
    public String postUrl;

    /** The story loader sets the bundle an item came in as data; the lists read it as media. */
    public UserCacheBundle getData() {
        return media;
    }

    public void setData(UserCacheBundle data) {
        this.media = data;
    }
}
