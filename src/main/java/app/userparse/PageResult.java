/*
 * Mutable holder for one parsed page: the profile, the end_cursor for the next page, and the
 * items.
 */
package app.userparse;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

import java.util.List;

public final class PageResult {
    public InsUserProfile profile;
    public String endCursor;
    public List<ReelItem> items;
}
