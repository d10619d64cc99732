/*
 * Dialog button handler that marks every key in PreferenceToggleItem.expandedPreferenceKeys as
 * expanded in the item's preferences.
 */
package app.pokemon.views;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import ads.internal.q7_2;

public final class ResetPrefsClickListener implements DialogInterface.OnClickListener {
    public final PreferenceToggleItem this$0;

    public ResetPrefsClickListener(PreferenceToggleItem preferenceToggleItem) {
        this.this$0 = preferenceToggleItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        q7_2.h(this.this$0, "this$0");
        SharedPreferences.Editor edit = this.this$0.prefs.edit();
        for (String str : PreferenceToggleItem.expandedPreferenceKeys) {
            edit.putBoolean(str, true);
        }
        // One apply for the whole loop writes all the keys together rather than one at a time.
        edit.apply();
    }
}
