/*
 * Holds one saved post: its ids, owner, type, source and display URLs, description, position,
 * size, privacy, timestamps, download status, duration and video flag. It also carries a list of
 * InsMediaItem parts, which starts empty and which neither constructor fills. Only taskId,
 * downloadUrl and downloadStatus can change after construction. The short constructor builds an
 * unsaved instance by delegating to the full one, with a bit mask choosing which arguments give
 * way to defaults.
 */
package app.data.model;

import java.util.ArrayList;

public final class InsMedia {
    public final long mediaId; // 媒体内容的id
    public long taskId; // 任务id
    public final String username; // 用户名
    public final String ownerId; // 用户Id
    public String downloadUrl;
    public final String insType; // 类型
    public final String sourceUrl;
    public final String displayUrl; // 展示URL
    public final String describe; // 描述
    public final int index; // 序号
    public final long fileSize; // 文件长度
    public final boolean isPrivate; //是否私有
    public final long createdAt; // 创建时间
    public final long updatedAt; // 更新时间
    public int downloadStatus; // 下载状态
    public final long duration; // 时长
    public final boolean isVideo;
    public final int sortOrder;
    public final String displayFilePath;
    /** The key its download waits under (DownloadEnqueuer, DownloadWorker): the row's id, one per media row. */
    public final String mediaKey;

    public final ArrayList<InsMediaItem> items = new ArrayList<>();

    public InsMedia(long mediaId, long taskId, String username,
                    String ownerId, String downloadUrl,
                    String insType,
                    String sourceUrl, String displayUrl,
                    String describe, int index,
                    long fileSize, boolean isPrivate, long createdAt,
                    long updatedAt, int downloadStatus, long duration,
                    boolean isVideo, int sortOrder, String displayFilePath) {
        this.mediaId = mediaId;
        this.taskId = taskId;
        this.username = username;
        this.ownerId = ownerId;
        this.downloadUrl = downloadUrl;
        this.insType = insType;
        this.sourceUrl = sourceUrl;
        this.displayUrl = displayUrl;
        this.describe = describe;
        this.index = index;
        this.fileSize = fileSize;
        this.isPrivate = isPrivate;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.downloadStatus = downloadStatus;
        this.duration = duration;
        this.isVideo = isVideo;
        this.sortOrder = sortOrder;
        this.displayFilePath = displayFilePath;
        // Decimal text of mediaId, so mediaId 42 gives the key "42".
        this.mediaKey = String.valueOf(mediaId);
    }

    // mask 中置位的参数改用默认值
    public InsMedia(String username, String sourceUrl, String displayUrl, String describe,
                    int index, long fileSize, boolean isPrivate, boolean isVideo, int mask) {
        // mediaId and taskId are always 0 here, so mediaKey is always "0", and sortOrder is always
        // 0. A set bit turns a string into "", index or fileSize into 0, a flag into false, and
        // downloadStatus or duration into -1 instead of 0. Bits 4096 and 8192 stamp createdAt and
        // updatedAt with the current time instead of 0. With their bit clear, ownerId,
        // downloadUrl, insType and displayFilePath have no parameter and stay null. Example: mask
        // 12288 (4096 | 8192) keeps every argument and timestamps both times.
        this(0L, 0L, (mask & 4) != 0 ? "" : username, (mask & 8) != 0 ? "" : null, (mask & 16) != 0 ? "" : null, (mask & 32) != 0 ? "" : null, (mask & 64) != 0 ? "" : sourceUrl, (mask & 128) != 0 ? "" : displayUrl, (mask & 256) != 0 ? "" : describe,
                (mask & 512) != 0 ? 0 : index, (mask & 1024) != 0 ? 0L : fileSize, (mask & 2048) != 0 ? false : isPrivate, (mask & 4096) != 0 ? System.currentTimeMillis() : 0L, (mask & 8192) != 0 ? System.currentTimeMillis() : 0L, (mask & 16384) != 0 ? -1 : 0, (mask & 32768) != 0 ? -1L : 0L,
                (mask & 65536) != 0 ? false : isVideo, 0, (mask & 262144) != 0 ? "" : null);
    }
}
