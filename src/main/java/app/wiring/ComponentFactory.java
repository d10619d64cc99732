/*
 * Provider that assembles a DataComponent from nine injected providers. Each call to get() asks
 * every provider for its value in a fixed order and passes the values positionally to the
 * DataComponent constructor. The parameter order of that constructor and the order used here must
 * therefore stay aligned. Whether repeated calls share parts depends only on the underlying
 * providers, since no result is cached here.
 */
package app.wiring;

import android.content.Context;

import javax.inject.Provider;
import d5.DataSource;
import data.migrations.MigrationTask;
import data.migrations.SourceRepository;
import k5.ApiClient;
import l5.Cache;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<DataSource> dataSourceProvider;
    public final Provider<SourceRepository> repositoryProvider;
    public final Provider<ItemListener> listenerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ApiClient> clientProvider;
    /**
     * Two providers share the Cache type: primary is passed before secondary. Swapping them would
     * silently swap the component's caches, because the types can't catch the mistake.
     */
    public final Provider<Cache> primaryCacheProvider;
    public final Provider<Cache> secondaryCacheProvider;
    public final Provider<MigrationTask> serviceProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        DataSource dataSource = dataSourceProvider.get();
        SourceRepository repository = repositoryProvider.get();
        ItemListener listener = listenerProvider.get();
        Executor executor = executorProvider.get();
        ApiClient client = clientProvider.get();
        Cache primaryCache = primaryCacheProvider.get();
        Cache secondaryCache = secondaryCacheProvider.get();
        MigrationTask service = serviceProvider.get();
        return new DataComponent(context, dataSource, repository, listener, executor, client, primaryCache, secondaryCache, service);
    }

    /**
     * Parameters are stored in the order they are later passed to DataComponent, with provider7 as
     * the primary cache and provider8 as the secondary.
     */
    public ComponentFactory(Provider<Context> provider, Provider<DataSource> provider2, Provider<SourceRepository> provider3,
            Provider<ItemListener> provider4, Provider<Executor> provider5, Provider<ApiClient> provider6,
            Provider<Cache> provider7, Provider<Cache> provider8, Provider<MigrationTask> provider9) {
        this.contextProvider = provider;
        this.dataSourceProvider = provider2;
        this.repositoryProvider = provider3;
        this.listenerProvider = provider4;
        this.executorProvider = provider5;
        this.clientProvider = provider6;
        this.primaryCacheProvider = provider7;
        this.secondaryCacheProvider = provider8;
        this.serviceProvider = provider9;
    }
}
