// Stand-in for Play services' Continuation (not served by Maven): work run with a finished task, whose
// return value is the result of the task it makes.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
