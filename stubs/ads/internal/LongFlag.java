// Stand-in for the Mobile Ads SDK's long flag (the SDK is not rebuilt), read like the first commit's StringFlag:
// a Bundle under the flag prefix, JSON or preferences under the bare key, else the default.
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class LongFlag extends Flag<Long> {
    public LongFlag(String key, long defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public Long readFromBundle(Bundle bundle) {
        String key = "com.google.android.gms.ads.flag.".concat(this.key);
        return bundle.containsKey(key) ? (Long) bundle.get(key) : this.defaultValue;
    }

    @Override
    public Long readFromJson(JSONObject json) {
        return json.optLong(this.key, this.defaultValue);
    }

    @Override
    public Long readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getLong(this.key, this.defaultValue);
    }
}
