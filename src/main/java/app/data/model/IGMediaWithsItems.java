package app.data.model;

import android.content.Context;

import app.support.FileHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// IGMediaWithsItems
public final class IGMediaWithsItems {
    public final InsMedia igMedia;
    public final IGUser igUser;
    public final List<InsMediaItem> itemList;

    public IGMediaWithsItems(InsMedia igMedia, IGUser igUser, ArrayList<InsMediaItem> itemList) {
        this.igMedia = igMedia;
        this.igUser = igUser;
        this.itemList = itemList;
    }

    /**
     * Returns null when there is no user.
     */
    public final String getAvatar(Context context) {
        String profilePicPath = null;
        IGUser user = this.igUser;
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
     * The first item whose local file still exists wins, so list order decides. Falls back to the
     * post's displayUrl, also when itemList is empty.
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
        return downloadLocalPath == null ? igMedia.displayUrl : downloadLocalPath;
    }

    /**
     * InsMedia has no equals override, so igMedia matches only the same instance.
     */
    @Override
    public final boolean equals( Object other) {
        if (this == other) return true;
        if (!(other instanceof IGMediaWithsItems)) return false;
        IGMediaWithsItems igMediaWithsItems = (IGMediaWithsItems) other;
        if (!Intrinsics.areEqual(this.igMedia, igMediaWithsItems.igMedia))
            return false;
        if (!Intrinsics.areEqual(this.igUser, igMediaWithsItems.igUser))
            return false;
        if (!Intrinsics.areEqual(this.itemList, igMediaWithsItems.itemList))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = igMedia.hashCode();
        // A null igUser hashes to 0, in line with equals treating two null users as equal.
        result = result * 31 + (igUser == null ? 0 : igUser.hashCode());
        result = result * 31 + itemList.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IGMediaWithsItems(igMedia=" + igMedia + ", igUser=" + igUser + ", itemList=" + itemList + ')';
    }
}
