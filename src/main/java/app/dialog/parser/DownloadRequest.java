package app.dialog.parser;

import app.download3.DownloadTask;

public final class DownloadRequest {
    public final app.data.InsPostData extra;
    public app.data.UserCacheBundle meta;
    public final DownloadTask task;
    public final String sourceUrl;
    public final long timestamp;
    public final int type;

    /**
     * Example: a mask of 24 is 8 plus 16, so both fields are null whatever was passed. sourceUrl
     * must not be null.
     */
    public DownloadRequest(int i, String str, long j, DownloadTask downloadTask, app.data.InsPostData extra, int i2) {
        // Bits 8 and 16 of the mask mark the task and the extra as left out
        downloadTask = (i2 & 8) != 0 ? null : downloadTask;
        extra = (i2 & 16) != 0 ? null : extra;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "sourceUrl");
        this.type = i;
        this.sourceUrl = str;
        this.timestamp = j;
        this.task = downloadTask;
        this.extra = extra;
    }

    public DownloadRequest(int i, String str, long j) {
        this(i, str, j, null, null, 24);
    }

    public DownloadRequest(int i, String str, long j, DownloadTask downloadTask) {
        this(i, str, j, downloadTask, null, 16);
    }

    /** A parsed post, for the dialog to download. */
    public DownloadRequest(int i, String str, long j, app.data.UserCacheBundle meta) {
        this(i, str, j, null, null, 24);
        this.meta = meta;
    }

    /** The dialog reads the state as code, url and result (the parsed post). */
    public int getCode() {
        return type;
    }

    public String getUrl() {
        return sourceUrl;
    }

    public app.data.UserCacheBundle getResult() {
        return meta;
    }
}
