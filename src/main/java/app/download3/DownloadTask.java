/*
 * Holds one download job for a media post: the post, its item list, an optional user whose
 * profilePicPath or profilePicUrl pickUrl returns, and mutable progress state in downloadInfo,
 * downloadedLength and finished. The two short constructors turn a bit mask into defaults and pass
 * everything to the full constructor, which null-checks and stores each value. getProgress turns
 * either the byte count or the per-item states into a whole percentage.
 */
package app.download3;

import android.content.Context;

import app.data.model.InsMedia;
import app.data.model.InsMediaItem;
import app.data.model.InsUser;
import app.support.FileHelper;

import com.liulishuo.okdownload.DownloadContext;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import logging.Logger;

public final class DownloadTask {
    public final InsMedia igMedia;
    public final List<InsMediaItem> igMediaItemList;
    public final InsUser mediaInfo;
    public DownloadContext downloadInfo;
    public final int status;
    /**
     * Bytes received so far; getProgress divides it by the single item's downloadedBytes.
     */
    public long downloadedLength;
    public boolean finished;
    public final String downloadFrom;

    public DownloadTask(InsMedia igMedia, InsUser mediaInfo, List<InsMediaItem> list, String str, int i) {
        // Each bit of i picks a default: bit 16 gives status 5 (otherwise 0), bit 0x40 sets
        // finished, and bit 0x80 replaces str with an empty string; downloadInfo is always null
        // and downloadedLength always 0.
        this(igMedia, mediaInfo, list, null, (i & 16) != 0 ? 5 : 0, 0L, (i & 0x40) != 0, (i & 0x80) != 0 ? "" : str);
    }

    /** With downloadInfo, status, downloadedLength and finished left at their defaults. */
    public DownloadTask(InsMedia igMedia, InsUser mediaInfo, List<InsMediaItem> list, String str) {
        // 120 is 0x78, so bits 16 and 0x40 are set and 0x80 is not: status becomes 5, finished
        // becomes true and str is kept as downloadFrom.
        this(igMedia, mediaInfo, list, str, 120);
    }

    public DownloadTask(InsMedia insMedia, InsUser insUser, List<InsMediaItem> list, DownloadContext downloadQueue, int i, long j, boolean z, String str) {
        Intrinsics.checkNotNullParameter(insMedia, "igMedia");
        Intrinsics.checkNotNullParameter(list, "igMediaItemList");
        Intrinsics.checkNotNullParameter(i, "status");
        Intrinsics.checkNotNullParameter(str, "downloadFrom");
        this.igMedia = insMedia;
        this.mediaInfo = insUser;
        this.igMediaItemList = list;
        this.downloadInfo = downloadQueue;
        this.status = i;
        this.downloadedLength = j;
        this.finished = z;
        this.downloadFrom = str;
    }

    // Prefers the local path when it is set and accessible, otherwise the remote url.
    public final String pickUrl(Context context) {
        String path = null;
        InsUser user = mediaInfo;
        String url = user != null ? user.profilePicUrl : null;
        if (user != null) {
            path = user.profilePicPath;
        }
        // The file check runs only for a non-empty path; with no mediaInfo both values are null
        // and null is returned.
        return (path != null && path.length() != 0) && FileHelper.exists(context, path) ? path : url;
    }

    public final int getProgress() {
        List<InsMediaItem> list = igMediaItemList;
        int size = list.size();
        Long totalBytes = null;
        int progress = 100;
        if (size == 1) {
            InsMediaItem item = list.get(0);
            Long downloadedBytes = item.downloadedBytes;
            // A zero byte count is replaced by 1 below so the division cannot be by zero.
            if (downloadedBytes.longValue() != 0L) {
                totalBytes = downloadedBytes;
            }
            long longValue = totalBytes != null ? totalBytes : 1L;
            Logger.tag("DownloadInsTask").logFormatted("total length: " + longValue);
            // Float arithmetic, then truncation: 250 downloaded of 1000 gives 25.0, which becomes
            // 25.
            int i = (int) (downloadedLength * 1.0f / longValue * 100);
            Logger.tag("DownloadInsTask").logFormatted("progress length1: " + i);
            Integer h;
            // A computed 0 is kept only when the item's downloadProgress is not exactly 0; when it
            // is 0 the result stays 100.
            if (i != 0 || (h = item.downloadProgress) == null || h.intValue() != 0) {
                progress = i;
            }
            Logger.tag("DownloadInsTask").logFormatted("progress length2: " + progress);
        } else {
            Iterable iterable = (Iterable) list;
            int finishedCount = 0;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (InsMediaItem insMediaItem : (Iterable<InsMediaItem>) iterable) {
                    Integer h2 = insMediaItem.downloadProgress;
                    // Items whose downloadProgress is exactly 0 are counted; the overflow branch
                    // can only run past Integer.MAX_VALUE counts.
                    if (h2 != null && h2.intValue() == 0 && ++finishedCount < 0) {
                        // count overflow
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // With 3 items of which 2 are counted, 2/3*100 = 66.67 truncates to 66. An empty list
            // gives 0/0 = NaN, which casts to 0.
            progress = (int) (finishedCount * 1.0f / size * 100);
        }
        return progress;
    }
}
