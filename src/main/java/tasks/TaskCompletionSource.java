package tasks;

/**
 * Used to create a {@link Task} that can later be completed by code that can later
 * provide either a result or an exception as the outcome of the {@link Task}.
 *
 * This model of asynchronous programming is often referred to as the "Promises"
 * pattern.
 *
 */
public final class TaskCompletionSource<ResultT> {
   public final Task<ResultT> task = new Task<>();

   /**
    * Unlike Task.setException, a second completion returns false instead of throwing; the first
    * outcome always wins.
    */
   public final boolean setException(Exception exception) {
      Task<ResultT> task = this.task;
      Object lock = task.lock;
      synchronized(lock) {
         if (task.isComplete) {
            return false;
         }

         task.isComplete = true;
         task.exception = exception;
      }

      // Flushed after the lock is released, so queued listeners never run under the task lock.
      task.completionQueue.flush(task);
      return true;
   }

   public final boolean setResult(ResultT result) {
      Task<ResultT> task = this.task;
      Object lock = task.lock;
      synchronized(lock) {
         if (task.isComplete) {
            return false;
         }

         task.isComplete = true;
         task.result = result;
      }

      task.completionQueue.flush(task);
      return true;
   }
}
