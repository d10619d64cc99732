// Stand-in for Play services' Task (not served by Maven): a task that is complete when made, as the fused
// location stand-in answers at once; listeners run when added. failed(e) makes one that failed with e.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private Exception exception;

    public Task(TResult result) {
        this.result = result;
    }

    public static <TResult> Task<TResult> failed(Exception exception) {
        Task<TResult> task = new Task<>(null);
        task.exception = exception;
        return task;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
