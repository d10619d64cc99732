/*
 * Keeps a PreferenceToggleItem in step with its stored expanded flag. When the changed key passes
 * the q7_2.c check against the item's prefKey, the listener reads the new flag, hands it to the
 * item's onToggled callback and swaps the toggle icon.
 */
package app.pokemon.views;

import android.content.SharedPreferences;
import android.widget.TextView;

import ads.internal.q7_2;
import com.valletec.galretor.R;
import timber.log.Timber;

public final class ExpandPrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceToggleItem this$0;

    public ExpandPrefsChangeListener(PreferenceToggleItem preferenceToggleItem) {
        this.this$0 = preferenceToggleItem;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        PreferenceToggleItem item = this.this$0;
        q7_2.h(item, "this$0");
        if (q7_2.c(key, item.prefKey)) {
            // A missing value reads as expanded, the same true default SunriseSunsetSection uses
            // when it builds its group.
            boolean expanded = sharedPreferences.getBoolean(item.prefKey, true);
            item.onToggled.invoke(expanded);
            TextView toggleView = item.toggleView;
            if (toggleView != null) {
                toggleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);
            }
            Timber.d("Toggled expand collapse for " + key + ": " + expanded);
        }
    }
}
