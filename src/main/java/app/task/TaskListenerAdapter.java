package app.task;

import bi.l_2;
import bi.s_2;

import app.support.k_2;

import app.download2.DownloadCompleteHandler;

import pe.b_2;
import pe.d_2;

import ph.q_2;

/**
 * Forwards queue completion and task errors to the two callbacks given at construction.
 */
public final class TaskListenerAdapter implements b_2 {
    public final l_2<pe.a_2, q_2> $completionCallback;
    public final s_2<pe.a_2, d_2, se.a_2, Exception, Integer, q_2> $errorCallback;

    public TaskListenerAdapter(s_2 errorCallback, DownloadCompleteHandler downloadCompleteHandler) {
        this.$completionCallback = downloadCompleteHandler;
        this.$errorCallback = errorCallback;
    }

    @Override
    public final void a(pe.a_2 downloadQueue, d_2 downloadTask, se.a_2 cause, Exception exc, int i) {
        k_2.f("context", downloadQueue);
        k_2.f("task", downloadTask);
        k_2.f("cause", cause);
        s_2<pe.a_2, d_2, se.a_2, Exception, Integer, q_2> callback = this.$errorCallback;
        // The error callback may be null, and then errors are dropped.
        if (callback != null) {
            callback.v(downloadQueue, downloadTask, cause, exc, i);
        }
    }

    @Override
    public final void b(pe.a_2 downloadQueue) {
        k_2.f("context", downloadQueue);
        // Completion has no null check, so the handler passed in must be non-null.
        this.$completionCallback.b(downloadQueue);
    }
}
