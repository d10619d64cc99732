package queues;

import java.util.ArrayDeque;
import java.util.Queue;

import tasks.Task;
import tasks.TaskListener;

/**
 * The listeners waiting on one task. flush hands the task to each listener queued so far, once,
 * in the order they were added; it is called when the task completes and may be called again.
 */
public final class CompletionQueue {
    private final Object lock = new Object();
    private final Queue<TaskListener> listeners;

    public CompletionQueue(int initialCapacity) {
        this.listeners = new ArrayDeque<>(initialCapacity);
    }

    public void add(TaskListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public void flush(Task task) {
        while (true) {
            TaskListener listener;
            synchronized (lock) {
                listener = listeners.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }
}
