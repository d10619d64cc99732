/*
 * Static helpers for an activity. One reports a launcher shortcut as used and keeps a launch
 * counter for each shortcut in SharedPreferences resolved from the Koin scope. The other returns
 * the ID of the activity's android.R.id.content view.
 */
package app.ext;

import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.os.Build;

import kotlin.LazyKt;

import app.util2.LambdaBase;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import functions.ActionCallback;

import ads.internal.NullChecks;

public final class ShortcutHelper {
    public static final void recordShortcutUsage(AppCompatActivity activity, int shortcutIdRes) {
        // Shortcut APIs need API 25 (N_MR1). On older devices nothing is reported and no count is
        // stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            String shortcutId = activity.getString(shortcutIdRes);
            NullChecks.checkValue(shortcutId, "getString(shortcutIdRes)");
            final ShortcutManager shortcutManager = ContextCompat.getSystemService(activity, ShortcutManager.class);
            // getSystemService can return null; the report is then skipped, but the counter below
            // still increments.
            if (shortcutManager != null) {
                shortcutManager.reportShortcutUsed(shortcutId);
            }
            // Resolves the injected SharedPreferences on first access
            final class PreferencesInitializer extends LambdaBase implements ActionCallback {
                PreferencesInitializer() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                }
            }
            // A Kotlin Lazy caches its first result, so both getValue calls below use one
            // preferences instance resolved from Koin.
            final Lazy preferences = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreferencesInitializer());
            // The count is keyed by the shortcut ID string and starts at 0, so a stored 2 becomes
            // 3. apply commits in memory at once and writes to disk asynchronously.
            long currentCount = ((SharedPreferences) preferences.getValue()).getLong(shortcutId, 0L);
            ((SharedPreferences) preferences.getValue()).edit().putLong(shortcutId, currentCount + 1).apply();
        }
    }

    public static final int getContentViewId(AppCompatActivity activity) {
        NullChecks.checkParameter(activity, "<this>");
        return activity.findViewById(android.R.id.content).getId();
    }
}
