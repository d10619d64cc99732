/*
 * Provider that builds a new WorkerDependencies on each get() call from four injected providers.
 * It queries them in the order executor, repository, listener, client and passes the values
 * positionally to the constructor. Each call returns a distinct holder, but its parts are whatever
 * the underlying providers return, so they may be shared.
 */
package app.wiring;

import javax.inject.Provider;
import data.migrations.SourceRepository;
import k5.ApiClient;

import java.util.concurrent.Executor;

public final class WorkerDependenciesFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<SourceRepository> sourceRepositoryProvider;
    public final Provider<ItemListener> listenerProvider;
    public final Provider<ApiClient> clientProvider;

    @Override
    public Object get() {
        Executor executor = executorProvider.get();
        SourceRepository sourceRepository = sourceRepositoryProvider.get();
        ItemListener listener = listenerProvider.get();
        ApiClient client = clientProvider.get();
        return new WorkerDependencies(executor, sourceRepository, listener, client);
    }

    public WorkerDependenciesFactory(Provider<Executor> provider, Provider<SourceRepository> provider2,
            Provider<ItemListener> provider3, Provider<ApiClient> provider4) {
        this.executorProvider = provider;
        this.sourceRepositoryProvider = provider2;
        this.listenerProvider = provider3;
        this.clientProvider = provider4;
    }
}
