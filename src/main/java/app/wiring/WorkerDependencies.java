/*
 * Holder for an executor, a source repository, an item listener and an API client, set once by the
 * constructor and exposed as final public fields.
 */
package app.wiring;

import data.migrations.SourceRepository;
import k5.ApiClient;

import java.util.concurrent.Executor;

public class WorkerDependencies {
    public final Executor executor;
    public final SourceRepository sourceRepository;
    public final ItemListener listener;
    public final ApiClient client;

    public WorkerDependencies(Executor executor, SourceRepository sourceRepository, ItemListener listener, ApiClient client) {
        this.executor = executor;
        this.sourceRepository = sourceRepository;
        this.listener = listener;
        this.client = client;
    }
}
