package tasks;

/**
 * Asynchronously processes when a task or operation completes.
 *
 */
public interface TaskListener<ResultT> {
   /**
    * Indicates that the task has completed.
    *
    * @param task The task representing the operation
    */
   void onComplete(Task<ResultT> task);
}
