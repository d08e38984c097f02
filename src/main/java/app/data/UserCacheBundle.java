package app.data;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

import java.util.ArrayList;

/**
 * Mutable holder; items (the ProfileState of each media item) starts null.
 */
public final class UserCacheBundle {
    public CacheEntryMeta meta;
    public ArrayList<ProfileState> items;
    public InsUserProfile profile;
}
