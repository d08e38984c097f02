// Stand-in for the Play services Task API's Task: a result or failure that arrives later; listeners run on the main looper.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result; throws IllegalStateException before completion and RuntimeExecutionException after a failure. */
    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<TResult, TContinuationResult> continuation);
}
