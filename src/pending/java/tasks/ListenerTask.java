/*
 * Wraps a listener and an executor, so completing a task posts a runnable to the executor instead
 * of calling the listener on the completing thread. The null check on the listener runs under the
 * lock, but the executor is called only after the lock is released.
 */
package tasks;

import dispatch.ListenerRunnable;

import java.util.concurrent.Executor;

import callbacks.CanceledRunnable;

/**
 * {@link TaskListener} that runs its listener on the given executor: an
 * {@link OnCompleteListener} on any completion, an {@link OnCanceledListener} only on success.
 */
public final class ListenerTask<ResultT> implements TaskListener<ResultT> {
   /**
    * Set to 0 by the OnCompleteListener constructor and 1 by the OnCanceledListener one. Any value
    * other than 0 takes the success-only branch.
    */
   public final int kind;

   public final Object lock;

   public final Executor executor;

   public final Object listener;

   public ListenerTask(Executor executor, OnCompleteListener listener) {
      this.kind = 0;
      this.lock = new Object();
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onComplete(final Task<ResultT> task) {
      switch(this.kind) {
      case 0:
         Object monitor = this.lock;
         synchronized(monitor) {
            if (this.listener == null) {
               return;
            }
         }

         // The listener and the task are handed to the runnable; the executor decides which thread
         // runs it.
         this.executor.execute(new ListenerRunnable(this, task));
         return;
      default:
         if (task.isSuccessful()) {
            monitor = this.lock;
            synchronized(monitor) {
               if (this.listener == null) {
                  return;
               }
            }

            this.executor.execute(new CanceledRunnable(this, task));
         }
         return;
      }
   }

   public ListenerTask(Executor executor, OnCanceledListener listener) {
      this.kind = 1;
      this.lock = new Object();
      this.executor = executor;
      this.listener = listener;
   }

}
