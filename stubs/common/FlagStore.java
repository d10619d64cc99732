// Stand-in for the Mobile Ads SDK's flag value store (the SDK is not rebuilt): a flag reads from the SDK's flag
// preferences once AdsFlags.initialize opened them, else its default.
package common;

import android.content.SharedPreferences;

import ads.internal.Flag;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Flags flags = new Flags();

    public static final class Flags {
        SharedPreferences prefs;

        public <T> T get(Flag<T> flag) {
            SharedPreferences prefs = this.prefs;
            return prefs == null ? flag.defaultValue : flag.readFromPrefs(prefs);
        }
    }
}
