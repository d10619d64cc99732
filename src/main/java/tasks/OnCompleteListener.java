package tasks;

/** Interface to be notified when an asynchronous operation completes. */
public interface OnCompleteListener<ResultT> {
   /**
    * The event fired when the task has completed, whether successfully or not.
    *
    * @param task The task indicating the result of the operation.
    */
   void onComplete(Task<ResultT> task);
}
