// Stand-in: Play services tasks' SuccessContinuation, missing beside the first commit's tasks library
// (src/main/java/tasks): the work that runs with a successful task's result and gives the next task.
package tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
