package app.userparse;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

/** One highlight reel of a user's profile, as HighlightParser reads it. */
public final class Highlight {
    public String id;
    public String title;
    public String coverUrl;
    public InsUserProfile owner;
}
