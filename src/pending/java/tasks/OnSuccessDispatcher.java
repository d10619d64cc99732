package tasks;

import dispatch.SuccessRunnable;

import java.util.concurrent.Executor;

/**
 * A {@link TaskListener} implementation which triggers the corresponding
 * {@link OnSuccessListener} callback on the given {@link Executor} when a {@link Task} completes
 * successfully.
 *
 */
public final class OnSuccessDispatcher<ResultT> implements TaskListener<ResultT> {
   public final Object lock = new Object();

   public final Executor executor;

   public final OnSuccessListener listener;

   public OnSuccessDispatcher(Executor executor, OnSuccessListener listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onComplete(final Task<ResultT> task) {
      // isSuccessful is false both for a failed task and for one not yet complete, so only a
      // successfully completed task dispatches here.
      if (task.isSuccessful()) {
         Object monitor = this.lock;
         synchronized(monitor) {
            if (this.listener == null) {
               return;
            }
         }

         // Executed outside the lock, so the callback never holds it.
         this.executor.execute(new SuccessRunnable(this, task));
      }

   }
}
