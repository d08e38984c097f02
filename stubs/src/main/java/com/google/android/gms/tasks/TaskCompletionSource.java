// Stand-in for the Play services Task API's TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final SourcedTask<TResult> task = new SourcedTask<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            // The Play services class throws its own subclass of IllegalStateException here.
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null);
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception e) {
        // A null exception completes the task as a success with a null result here; the Play
        // services class rejects null.
        return task.complete(null, e);
    }

    /**
     * No canceled state exists here, while the Play services Task tracks cancellation and
     * onSuccessTask passes it on.
     */
    private static final class SourcedTask<TResult> extends Task<TResult> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        boolean complete(TResult value, Exception failure) {
            List<OnCompleteListener<TResult>> waiting;
            synchronized (this) {
                if (complete) {
                    return false;
                }
                complete = true;
                result = value;
                exception = failure;
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnCompleteListener<TResult> listener : waiting) {
                dispatch(listener);
            }
            return true;
        }

        private void dispatch(final OnCompleteListener<TResult> listener) {
            MAIN.post(() -> listener.onComplete(this));
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return this;
                }
            }
            dispatch(listener);
            return this;
        }

        @Override
        public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
            return addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    listener.onSuccess(task.getResult());
                }
            });
        }

        @Override
        public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
            return addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    listener.onFailure(task.getException());
                }
            });
        }

        @Override
        public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
                final SuccessContinuation<TResult, TContinuationResult> continuation) {
            final TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
            addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    next.setException(task.getException());
                    return;
                }
                try {
                    continuation.then(task.getResult()).addOnCompleteListener(after -> {
                        if (after.isSuccessful()) {
                            next.setResult(after.getResult());
                        } else {
                            next.setException(after.getException());
                        }
                    });
                } catch (Exception e) {
                    next.setException(e);
                }
            });
            return next.getTask();
        }
    }
}
