// Test host support (not app code): Android creates the manifest's content providers before
// Application.onCreate, while Robolectric creates each on its first use. This shadow creates them at
// Application.onCreate (reached through the app's super.onCreate()), so androidx.startup's provider
// initialises WorkManager before the app enqueues work, as on a device. Each test is a new device with
// its own data folder, while the test JVM keeps FileProvider's static cache of the folders it resolved
// for an earlier test: the cache is emptied first, so the FileProvider resolves this device's folders.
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

@Implements(Application.class)
public class ShadowHostApplication extends ShadowApplication {
    @RealObject private Application application;

    @Implementation
    protected void onCreate() throws PackageManager.NameNotFoundException, ReflectiveOperationException {
        Field pathCache = FileProvider.class.getDeclaredField("sCache");
        pathCache.setAccessible(true);
        ((Map<?, ?>) pathCache.get(null)).clear();
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            ContentProviderClient client = application.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) client.close();
        }
    }
}
