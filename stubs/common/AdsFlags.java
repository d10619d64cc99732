// Stand-in for the Mobile Ads SDK's flag loader (the SDK is not rebuilt): initialize opens the SDK's flag
// preferences, which FlagStore reads; initFlag switches the SDK's init functionality on by default.
package common;

import android.content.Context;
import android.content.SharedPreferences;

import ads.internal.Flag;

public final class AdsFlags {
    public static final Flag<Boolean> initFlag = Flag.booleanFlag(1, "gads:init:enabled", Boolean.TRUE);

    private AdsFlags() {
    }

    public static void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        FlagStore.instance.flags.prefs = prefs;
    }
}
