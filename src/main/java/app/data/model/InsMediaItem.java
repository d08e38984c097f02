/*
 * Holds one downloadable part of a post: its ids, owner, remote download, display and video URLs,
 * local file paths, progress, byte counts, status, media type, duration, timestamps and selection
 * flags. taskId, downloadUrl, downloadLocalPath, downloadProgress, insType, downloadedBytes and
 * isChecked can be changed after construction; the rest are fixed. The short constructor delegates
 * to the full one, with a bit mask picking which values become defaults.
 */
package app.data.model;

public final class InsMediaItem {
    /**
     * Not set by either constructor, so it starts false.
     */
    public boolean isChecked;
    public final long mediaId;
    public long taskId;        // 任务id
    public final String insItemId;
    public final String username; // 用户名
    public final String ownerId; // 用户id
    public String downloadUrl;
    public String downloadLocalPath;  //本地文件名
    public Integer downloadProgress;  //下载进度
    public String insType; // 类型
    public final boolean isDownloaded;
    public long downloadedBytes; // 已下载文件
    public final long createdAt; // 创建时间
    public final long updatedAt; // 更新时间
    public final int downloadStatus;
    public final int mediaType;
    public final long totalBytes;
    public final long durationMs;
    public final String displayUrl; // 展示URL
    public final String displayFilePath;
    public final String videoUrl;
    public final String videoFilePath;  //视频本地文件

    public final boolean isSelected;

    public InsMediaItem(long mediaId, long taskId, String insItemId, String username, String ownerId, String downloadUrl, String downloadLocalPath, Integer downloadProgress, String insType, boolean isDownloaded, long downloadedBytes, long createdAt, long updatedAt, int downloadStatus, int mediaType, long totalBytes, long durationMs, String displayUrl, String displayFilePath, String videoUrl, String videoFilePath, boolean isSelected) {
        this.mediaId = mediaId;
        this.taskId = taskId;
        this.insItemId = insItemId;
        this.username = username;
        this.ownerId = ownerId;
        this.downloadUrl = downloadUrl;
        this.downloadLocalPath = downloadLocalPath;
        this.downloadProgress = downloadProgress;
        this.insType = insType;
        this.isDownloaded = isDownloaded;
        this.downloadedBytes = downloadedBytes;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.downloadStatus = downloadStatus;
        this.mediaType = mediaType;
        this.totalBytes = totalBytes;
        this.durationMs = durationMs;
        this.displayUrl = displayUrl;
        this.displayFilePath = displayFilePath;
        this.videoUrl = videoUrl;
        this.videoFilePath = videoFilePath;
        this.isSelected = isSelected;
    }

    // mask 中置位的参数改用默认值
    public InsMediaItem(long taskId, String insItemId, String username, String downloadUrl, String insType, String displayUrl, String videoUrl, boolean isSelected, int mask) {
        // Whatever the mask, mediaId is 0, downloadProgress is null, isDownloaded is false, and
        // downloadedBytes, downloadStatus and mediaType are 0. A set bit turns a string into "",
        // isSelected into false, and totalBytes or durationMs into -1. Bits 2048 and 4096 stamp
        // createdAt and updatedAt with the current time. ownerId, downloadLocalPath,
        // displayFilePath and videoFilePath have no parameter and stay null unless bits 16, 64,
        // 262144 or 1048576 make them "". Example: mask 64 gives downloadLocalPath "" rather than
        // null.
        this(0L, (mask & 2) != 0 ? 0L : taskId, (mask & 4) != 0 ? "" : insItemId, (mask & 8) != 0 ? "" : username, (mask & 16) != 0 ? "" : null, (mask & 32) != 0 ? "" : downloadUrl, (mask & 64) != 0 ? "" : null, null, (mask & 256) != 0 ? "" : insType, false, 0L, (mask & 2048) != 0 ? System.currentTimeMillis() : 0L, (mask & 4096) != 0 ? System.currentTimeMillis() : 0L, 0, 0, (mask & 32768) != 0 ? -1L : 0L, (mask & 65536) == 0 ? 0L : -1L, (mask & 131072) != 0 ? "" : displayUrl, (mask & 262144) != 0 ? "" : null, (mask & 524288) != 0 ? "" : videoUrl, (mask & 1048576) != 0 ? "" : null, (mask & 2097152) != 0 ? false : isSelected);
    }
}
