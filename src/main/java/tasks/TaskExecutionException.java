package tasks;

/** Type of exception thrown when the result of a failed task is requested. */
public class TaskExecutionException extends TaskException {
   /**
    * getResult throws this with the task's stored exception as the cause.
    */
   public TaskExecutionException(Throwable cause) {
      super(cause);
   }

}
