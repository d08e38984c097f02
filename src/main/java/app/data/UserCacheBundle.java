package app.data;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

import java.util.ArrayList;

/**
 * Mutable holder; items is a raw ArrayList and starts null.
 */
public final class UserCacheBundle {
    public CacheEntryMeta meta;
    public ArrayList items;
    public InsUserProfile profile;
}
