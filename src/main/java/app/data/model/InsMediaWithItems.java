/*
 * Bundles a post with its owner, which may be null, and its items, and picks what to show for
 * each: a local file when FileHelper finds it on disk, otherwise a remote URL. equals compares all
 * three parts with null-safe checks, and hashCode combines the same parts so that equal bundles
 * hash alike.
 */
package app.data.model;

import android.content.Context;

import app.support.FileHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// InsMediaWithItems
public final class InsMediaWithItems {
    public final InsMedia media;
    public final InsUser user;
    public final List<InsMediaItem> itemList;

    public InsMediaWithItems(InsMedia media, InsUser user, ArrayList<InsMediaItem> itemList) {
        this.media = media;
        this.user = user;
        this.itemList = itemList;
    }

    /**
     * Returns the user's local picture path when it is non-empty and exists, else the picture URL.
     * With no user the result is null, and an empty path such as "" falls through to the URL.
     */
    public final String getAvatar(Context context) {
        String profilePicPath = null;
        InsUser user = this.user;
        String avatar = user != null ? user.profilePicUrl : null;
        if (user != null) {
            profilePicPath = user.profilePicPath;
        }
        // 本地头像存在时优先使用，否则用头像链接
        if (profilePicPath != null && profilePicPath.length() != 0 && FileHelper.exists(context, profilePicPath)) {
            return profilePicPath;
        }
        return avatar;
    }

    /**
     * Scans the items in list order and returns the first non-empty local path that exists on
     * disk; an empty list, or no existing file, gives media.displayUrl. Every item's
     * downloadLocalPath must be non-null, since length() is called on it.
     */
    public final String getMediaPath(Context context) {
        InsMediaItem found = null;
        Iterator<InsMediaItem> iterator = this.itemList.iterator();
        while (iterator.hasNext()) {
            InsMediaItem item = iterator.next();
            if (item.downloadLocalPath.length() > 0 && FileHelper.exists(context, item.downloadLocalPath)) {
                found = item;
                break;
            }
        }
        String downloadLocalPath = found != null ? found.downloadLocalPath : null;
        return downloadLocalPath == null ? media.displayUrl : downloadLocalPath;
    }

    /**
     * InsMedia has no equals override, so media matches only the same instance.
     */
    @Override
    public final boolean equals( Object other) {
        if (this == other) return true;
        if (!(other instanceof InsMediaWithItems)) return false;
        InsMediaWithItems mediaWithItems = (InsMediaWithItems) other;
        if (!Intrinsics.areEqual(this.media, mediaWithItems.media))
            return false;
        if (!Intrinsics.areEqual(this.user, mediaWithItems.user))
            return false;
        if (!Intrinsics.areEqual(this.itemList, mediaWithItems.itemList))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // media must be non-null here, since its hashCode is called directly.
        int result = media.hashCode();
        // A null user hashes to 0, in line with equals treating two null users as equal.
        result = result * 31 + (user == null ? 0 : user.hashCode());
        result = result * 31 + itemList.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "InsMediaWithItems(media=" + media + ", user=" + user + ", itemList=" + itemList + ')';
    }
}
