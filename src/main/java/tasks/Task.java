/*
 * Holds the outcome of an asynchronous operation, either a result or an exception, guarded by one
 * lock. Completion is one-way: a setter flips isComplete once under the lock, then flushes the
 * completion queue after releasing it. getResult throws until completion and wraps any stored
 * exception. dispatchPending flushes again, but only for a task that is already complete.
 */
package tasks;

import queues.CompletionQueue;

/**
 * Represents an asynchronous operation.
 *
 */
public final class Task<ResultT> {
   public boolean isComplete;
   public ResultT result;
   public Exception exception;
   public final Object lock = new Object();
   public final CompletionQueue completionQueue = new CompletionQueue(1);

   public final ResultT getResult() {
      Object lock = this.lock;
      synchronized(lock) {
         if (!this.isComplete) {
            throw new IllegalStateException("Task is not yet complete");
         } else {
            Exception exception = this.exception;
            // A null exception marks success, so a null result still returns normally rather than
            // throwing.
            if (exception != null) {
               throw new TaskExecutionException(exception);
            } else {
               return this.result;
            }
         }
      }
   }

   public final void setException(Exception exception) {
      Object lock = this.lock;
      synchronized(lock) {
         if (!this.isComplete) {
            this.isComplete = true;
            this.exception = exception;
         } else {
            // Completing twice throws here, whereas TaskCompletionSource reports the same case by
            // returning false.
            throw new IllegalStateException("Task is already complete");
         }
      }

      this.completionQueue.flush(this);
   }

   public final void setResult(ResultT result) {
      Object lock = this.lock;
      synchronized(lock) {
         if (!this.isComplete) {
            this.isComplete = true;
            this.result = result;
         } else {
            throw new IllegalStateException("Task is already complete");
         }
      }

      this.completionQueue.flush(this);
   }

   public final boolean isSuccessful() {
      Object lock = this.lock;
      synchronized(lock) {
         return this.isComplete && this.exception == null;
      }
   }

   /**
    * An incomplete task returns early, so no listener is flushed before an outcome exists.
    */
   public final void dispatchPending() {
      Object lock = this.lock;
      synchronized(lock) {
         if (!this.isComplete) {
            return;
         }
      }

      this.completionQueue.flush(this);
   }
}
