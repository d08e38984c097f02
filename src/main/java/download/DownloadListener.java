package download;

import android.content.Context;

import app.download3.InsTask;
import app.support.EventDispatcher;

import java.util.List;
import java.util.Map;

import listeners.BaseDownloadListener;

import tasks.DownloadTask;

/**
 * Download callbacks tied to one InsTask; the coroutine actions match tasks against its
 * igMediaItemList.
 */
public final class DownloadListener extends BaseDownloadListener {

    public final InsTask insTask;

    /**
     * Used by the coroutine actions to open the database.
     */
    public final Context context;

    public DownloadListener(Context context, InsTask insTask) {
        super();
        EventDispatcher.checkNotNullParameter("context", context);
        EventDispatcher.checkNotNullParameter("insTask", insTask);
        this.context = context;
        this.insTask = insTask;
    }

    @Override
    public final void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        EventDispatcher.checkNotNullParameter("task", task);
        EventDispatcher.checkNotNullParameter("responseHeaderFields", responseHeaderFields);
    }

    @Override
    public final void taskStart(DownloadTask task) {
        EventDispatcher.checkNotNullParameter("task", task);
    }


    @Override
    public final void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        EventDispatcher.checkNotNullParameter("task", task);
        EventDispatcher.checkNotNullParameter("requestHeaderFields", requestHeaderFields);
    }

}
