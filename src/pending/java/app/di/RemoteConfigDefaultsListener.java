package app.di;

import org.koin.core.module.Module;
import ads.internal.q7_2;

/**
 * Completion callback for setting Remote Config defaults. Either outcome is only logged; nothing
 * is retried or rethrown.
 */
public final class RemoteConfigDefaultsListener implements c7.d_2 {
    public static final RemoteConfigDefaultsListener INSTANCE = new RemoteConfigDefaultsListener();

    @Override
    public final void a(c7.i_2 task) {
        Module module = AppModule.module;
        q7_2.h(task, "task");
        if (task.l()) {
            zj.a_2.a.a("FirebaseRemoteConfig defaults have been set!");
        } else {
            zj.a_2.a.c(task.h());
        }
    }
}
