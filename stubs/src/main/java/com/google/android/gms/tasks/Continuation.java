// Stand-in for the Play services Task API's Continuation (a value made from a finished task).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
