package app.di;

import org.koin.core.module.Module;
import ads.internal.q7_2;

/**
 * Completion callback for the Remote Config fetch. Success and failure are only logged; nothing is
 * retried or rethrown.
 */
public final class RemoteConfigFetchListener implements c7.d_2 {
    public static final RemoteConfigFetchListener INSTANCE = new RemoteConfigFetchListener();

    @Override
    public final void a(c7.i_2 task) {
        Module module = AppModule.module;
        q7_2.h(task, "task");
        if (task.l()) {
            zj.a_2.a.a("FirebaseRemoteConfig has been fetched!");
        } else {
            zj.a_2.a.c(task.h());
        }
    }
}
