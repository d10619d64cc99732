/*
 * Holds two shared Executor instances created once when the class loads, for callers to pass
 * wherever an Executor is needed.
 */
package tasks;

import concurrency.SingleThreadExecutor;

import java.util.concurrent.Executor;

public final class TaskExecutors {
   public static final Executor BACKGROUND_EXECUTOR = new SingleThreadExecutor(1);
   public static final Executor DIRECT_EXECUTOR = new DirectExecutor();

}
