package tasks;

/** Base type of the exceptions a task's result getters throw. */
public class TaskException extends RuntimeException {
   public TaskException(Throwable cause) {
      super(cause);
   }
}
