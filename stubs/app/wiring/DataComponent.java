// Stand-in: the Firebase transport runtime's Uploader (not served), under the name the code uses: it
// holds what app/wiring/ComponentFactory gives it; callers read the event store (`repository`), the
// clock (`primaryCache`) and the health-metrics store (`reporter`). The work scheduler is the app's
// app.wiring.ItemListener (a first-commit file, so typed Object here).
package app.wiring;

import android.content.Context;

import java.util.concurrent.Executor;

import d5.DataSource;
import data.migrations.MigrationTask;
import data.migrations.SourceRepository;
import k5.ApiClient;
import l5.Cache;

public final class DataComponent {
    public final Context context;
    public final DataSource dataSource;
    public final SourceRepository repository;
    public final Object listener;
    public final Executor executor;
    public final ApiClient client;
    public final Cache primaryCache;
    public final Cache secondaryCache;
    public final MigrationTask reporter;

    public DataComponent(Context context, DataSource dataSource, SourceRepository repository, Object listener,
            Executor executor, ApiClient client, Cache primaryCache, Cache secondaryCache, MigrationTask reporter) {
        this.context = context;
        this.dataSource = dataSource;
        this.repository = repository;
        this.listener = listener;
        this.executor = executor;
        this.client = client;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
        this.reporter = reporter;
    }
}
