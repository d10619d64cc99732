/*
 * Completion callback that logs the outcome of setting Firebase Remote Config defaults. On success
 * it writes a Timber debug line; otherwise it logs the task's exception at error level. It holds
 * no state, so one INSTANCE can serve any number of tasks.
 */
package app.di;

import org.koin.core.module.Module;
import ads.internal.q7_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

public final class RemoteConfigDefaultsListener implements OnCompleteListener {
    public static final RemoteConfigDefaultsListener INSTANCE = new RemoteConfigDefaultsListener();

    @Override
    public final void onComplete(Task task) {
        Module module = AppModule.module;
        q7_2.h(task, "task");
        if (task.isSuccessful()) {
            Timber.d("FirebaseRemoteConfig defaults have been set!");
        } else {
            Timber.e(task.getException());
        }
    }
}
