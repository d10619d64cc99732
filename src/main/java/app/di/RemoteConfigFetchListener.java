/*
 * Completion callback that logs the outcome of a Firebase Remote Config fetch. On success it
 * writes a Timber debug line; otherwise it logs the task's exception as an error. It is stateless,
 * so one shared INSTANCE suffices.
 */
package app.di;

import org.koin.core.module.Module;
import ads.internal.q7_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

public final class RemoteConfigFetchListener implements OnCompleteListener {
    public static final RemoteConfigFetchListener INSTANCE = new RemoteConfigFetchListener();

    @Override
    public final void onComplete(Task task) {
        Module module = AppModule.module;
        q7_2.h(task, "task");
        if (task.isSuccessful()) {
            Timber.d("FirebaseRemoteConfig has been fetched!");
        } else {
            Timber.e(task.getException());
        }
    }
}
