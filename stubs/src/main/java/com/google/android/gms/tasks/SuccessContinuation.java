// Stand-in for the Play services Task API's SuccessContinuation (the next task after a success).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
