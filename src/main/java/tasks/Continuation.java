package tasks;

/**
 * Work that runs once a task completes, with that task; its return value is the result of the
 * task the continuation makes.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
