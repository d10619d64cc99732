// Test host support (not app code): Android creates the manifest's content providers before
// Application.onCreate, while Robolectric creates each on its first use. This shadow creates them at
// Application.onCreate (reached through the app's super.onCreate()), so androidx.startup's provider
// initialises WorkManager before the app enqueues work, as on a device. Each test is a new process on a device,
// while androidx.startup and WorkManager keep their instances in statics that outlive a test: they are cleared
// first, so WorkManager starts again on this test's Application (its workers' applicationContext); so is
// Material's snackbar queue.
package host;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

@Implements(Application.class)
public class ShadowHostApplication extends ShadowApplication {
    @RealObject private Application application;

    @Implementation
    protected void onCreate() throws PackageManager.NameNotFoundException {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // Material's snackbar queue: a snackbar of an earlier test would stay "current" for ever, its timeout
        // gone with that test's looper, and hold back every snackbar after it.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(ShadowHostApplication.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        clearFileProviderRoots();
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            ContentProviderClient client = application.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) client.close();
        }
    }

    /**
     * Each test is a new process with its own directories, but androidx's FileProvider keeps the
     * roots it read first in a static cache that outlives the test; it starts empty, as in a new
     * process, so each test's FileProvider resolves that test's directories.
     */
    private static void clearFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
