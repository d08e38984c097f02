/*
 * Holds one user row as immutable fields, built either in full or from three values plus a bit
 * mask that picks defaults for the rest. equals and hashCode cover all twelve fields, so two rows
 * with the same userId but a different updatedAt are unequal, and toString prints every field.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Profile row for one account, tied to a task by taskId.
 */
public final class InsUser {
    /**
     * Filled from the constructor's id argument; the mask constructor always sets it to 0.
     */
    public final long userId;  //用户id
    /**
     * As given, or 0 or -1 when built from a mask.
     */
    public final long taskId;
    public final String profilePicUrl;
    /**
     * InsMediaWithItems.getAvatar prefers this path when it is non-empty and the file exists, and
     * falls back to profilePicUrl otherwise.
     */
    public final String profilePicPath; //用户本地头像地址
    public final int downloadProgress;  //下载进度
    public final String username; // 用户名
    public final String ownerId;
    public final String fullName; // 全名
    public final String desc; // 描述
    public final boolean isPrivate; // 是否私密了
    public final long createdAt; // 创建时间
    public final long updatedAt; // 最后更新时间

    /**
     * Takes every field as given, without checks. Any String field may be null, since equals and
     * hashCode both handle nulls.
     */
    public InsUser(long id, long taskId, String profilePicUrl, String profilePicPath, int downloadProgress, String username, String ownerId, String fullName, String desc, boolean isPrivate, long createdAt, long updatedAt) {
        this.userId = id;
        this.taskId = taskId;
        this.profilePicUrl = profilePicUrl;
        this.profilePicPath = profilePicPath;
        this.downloadProgress = downloadProgress;
        this.username = username;
        this.ownerId = ownerId;
        this.fullName = fullName;
        this.desc = desc;
        this.isPrivate = isPrivate;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // mask 中置位的参数改用默认值
    public InsUser(String profilePicUrl, String username, String ownerId, int mask) {
        // id and downloadProgress are always 0 and isPrivate is false; profilePicUrl and username
        // are taken as given. profilePicPath, fullName and desc are null unless bit 8, 128 or 256
        // is set, then "". Bit 2 makes taskId -1 and bit 64 blanks ownerId. Bits 1024 and 2048
        // stamp createdAt and updatedAt with the current time. Example: mask 2|1024 gives taskId
        // -1, createdAt = now, updatedAt 0.
        this(0L, (mask & 2) != 0 ? -1L : 0L, profilePicUrl, (mask & 8) != 0 ? "" : null, 0, username, (mask & 64) != 0 ? "" : ownerId, (mask & 128) != 0 ? "" : null, (mask & 256) != 0 ? "" : null, false, (mask & 1024) != 0 ? System.currentTimeMillis() : 0L, (mask & 2048) != 0 ? System.currentTimeMillis() : 0L);
    }


    /**
     * Compares each field in declaration order and stops at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, yet two mask-built users made at different
     * moments with bit 1024 or 2048 set still differ in their timestamps.
     */
    @Override
    public final boolean equals( Object mediaId) {
        if (this == mediaId) return true;
        // Anything that is not an InsUser, null included, is unequal.
        if (!(mediaId instanceof InsUser)) return false;
        InsUser insUser = (InsUser) mediaId;
        if (this.userId != insUser.userId) return false;
        if (this.taskId != insUser.taskId) return false;
        if (!Intrinsics.areEqual(this.profilePicUrl, insUser.profilePicUrl))
            return false;
        if (!Intrinsics.areEqual(this.profilePicPath, insUser.profilePicPath))
            return false;
        if (this.downloadProgress != insUser.downloadProgress) return false;
        if (!Intrinsics.areEqual(this.username, insUser.username))
            return false;
        if (!Intrinsics.areEqual(this.ownerId, insUser.ownerId))
            return false;
        if (!Intrinsics.areEqual(this.fullName, insUser.fullName))
            return false;
        if (!Intrinsics.areEqual(this.desc, insUser.desc))
            return false;
        if (this.isPrivate != insUser.isPrivate) return false;
        if (this.createdAt != insUser.createdAt) return false;
        if (this.updatedAt != insUser.updatedAt) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal users hash alike.
        int result = Long.hashCode(userId);
        result = result * 31 + Long.hashCode(this.taskId);
        // A null string adds 0, in line with equals treating two nulls as equal.
        result = result * 31 + (profilePicUrl == null ? 0 : profilePicUrl.hashCode());
        result = result * 31 + (profilePicPath == null ? 0 : profilePicPath.hashCode());
        result = result * 31 + Integer.hashCode(this.downloadProgress);
        result = result * 31 + (username == null ? 0 : username.hashCode());
        result = result * 31 + (ownerId == null ? 0 : ownerId.hashCode());
        result = result * 31 + (fullName == null ? 0 : fullName.hashCode());
        result = result * 31 + (desc == null ? 0 : desc.hashCode());
        // isPrivate adds 1 when true and 0 when false.
        result = result * 31 + (isPrivate ? 1 : 0);
        // Long.hashCode XORs the upper and lower 32 bits, so distinct timestamps can share a hash
        // while equals still tells them apart. The repeated multiply by 31 wraps on overflow, as
        // Java int arithmetic does.
        result = result * 31 + Long.hashCode(createdAt);
        result = result * 31 + Long.hashCode(updatedAt);
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as "null", and the output includes the profile URLs and the
        // description.
        return "InsUser(userId=" + userId + ", taskId=" + taskId + ", profilePicUrl=" + profilePicUrl + ", profilePicPath=" + profilePicPath + ", downloadProgress=" + downloadProgress + ", username=" + username + ", ownerId=" + ownerId + ", fullName=" + fullName + ", desc=" + desc + ", isPrivate=" + isPrivate + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ')';
    }
}
