// Stand-in for the Mobile Ads SDK's int flag (the SDK is not rebuilt), read like the first commit's StringFlag:
// a Bundle under the flag prefix, JSON or preferences under the bare key, else the default.
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class IntFlag extends Flag<Integer> {
    public IntFlag(String key, int defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public Integer readFromBundle(Bundle bundle) {
        String key = "com.google.android.gms.ads.flag.".concat(this.key);
        return bundle.containsKey(key) ? (Integer) bundle.get(key) : this.defaultValue;
    }

    @Override
    public Integer readFromJson(JSONObject json) {
        return json.optInt(this.key, this.defaultValue);
    }

    @Override
    public Integer readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(this.key, this.defaultValue);
    }
}
