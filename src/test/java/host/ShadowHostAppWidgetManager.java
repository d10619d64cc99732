// Test host support (not app code): Robolectric's AppWidgetManager shadow draws the updates sent to widget ids,
// not updateAppWidget(ComponentName, RemoteViews), which the app's widget updater uses. This shadow hands such
// an update to every widget of that provider, on the main thread as a launcher applies it, so a test sees what
// each widget shows through getViewFor(id).
package host;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Implements(AppWidgetManager.class)
public class ShadowHostAppWidgetManager extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        new Handler(Looper.getMainLooper()).post(() -> updateAppWidget(getAppWidgetIds(provider), views));
    }
}
