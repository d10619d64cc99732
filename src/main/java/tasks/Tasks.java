package tasks;

/** Factories of tasks. */
public final class Tasks {
    private Tasks() {
    }

    /** A task already completed successfully with this result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.setResult(result);
        return task;
    }
}
