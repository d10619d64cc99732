/*
 * Answers feature-flag queries from SharedPreferences, gated by a stored master preference and the
 * in-memory flagsEnabled field; when either is false, every query gives its off answer, false or
 * an empty string. The constructor starts FeatureFlagsInitCoroutine on GlobalScope through
 * launchSafely and returns at once.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import app.ext.CoroutineScopeExtKt;

import ads.internal.q7_2;

import kotlinx.coroutines.GlobalScope;

public final class FeatureFlagManager {
    public final Context context;
    /**
     * False until some code assigns it, so isFeatureEnabled returns false even when the stored
     * master preference is true.
     */
    public boolean flagsEnabled;
    public final SharedPreferences sharedPreferences;

    public FeatureFlagManager(Context context, SharedPreferences sharedPreferences) {
        q7_2.h(context, "context");
        q7_2.h(sharedPreferences, "sharedPreferences");
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        CoroutineScopeExtKt.launchSafely(GlobalScope.INSTANCE, new FeatureFlagsInitCoroutine(this, null));
    }

    public final String getAllowedTypes(int keyStringRes) {
        if (!isFeatureEnabled()) {
            return "";
        }
        String key = this.context.getString(keyStringRes);
        q7_2.g(key, "context.getString(keyStringRes)");
        String allTypes = this.context.getString(2131951663);
        q7_2.g(allTypes, "context.getString(R.string.all_types)");
        // The stored value defaults to the all-types string, and the null check below covers a
        // null from getString.
        String selectedType = this.sharedPreferences.getString(key, allTypes);
        if (selectedType == null) {
            selectedType = allTypes;
        }
        // Choosing all types means no filter, reported as an empty string, the same answer as when
        // flags are off.
        if (q7_2.c(selectedType, allTypes)) {
            return "";
        }
        // Example: a stored "Live Wallpaper" lowercases with Locale.ROOT to "live wallpaper"
        // whatever the device locale, splits on single spaces into "live" and "wallpaper", and
        // those pieces go with "_" to eh.n_2.Z.
        String lowerCase = selectedType.toLowerCase(Locale.ROOT);
        q7_2.g(lowerCase, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
        return eh.n_2.Z(kotlin.text.StringsKt.split(lowerCase, new String[]{" "}, false, 0), "_", null, null, 0, null, null, 62);
    }

    public final boolean isAdsFeatureEnabled() {
        return isFlagEnabled(2131954013);
    }

    public final boolean isFlagEnabled(int keyStringRes) {
        if (!isFeatureEnabled()) {
            return false;
        }
        String key = this.context.getString(keyStringRes);
        q7_2.g(key, "context.getString(keyStringRes)");
        // A flag that was never stored reads as false.
        return this.sharedPreferences.getBoolean(key, false);
    }

    public final boolean isFeatureEnabled() {
        String key = this.context.getString(2131951951);
        q7_2.g(key, "context.getString(R.string.feature_flags_enabled_key)");
        return this.sharedPreferences.getBoolean(key, false) && this.flagsEnabled;
    }
}
