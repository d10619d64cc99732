// Stand-in for the Mobile Ads SDK's boolean flag (the SDK is not rebuilt), read like the first commit's StringFlag:
// a Bundle under the flag prefix, JSON or preferences under the bare key, else the default.
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class BooleanFlag extends Flag<Boolean> {
    public BooleanFlag(int version, String key, Boolean defaultValue) {
        super(version, key, defaultValue);
    }

    @Override
    public Boolean readFromBundle(Bundle bundle) {
        String key = "com.google.android.gms.ads.flag.".concat(this.key);
        return bundle.containsKey(key) ? (Boolean) bundle.get(key) : this.defaultValue;
    }

    @Override
    public Boolean readFromJson(JSONObject json) {
        return json.optBoolean(this.key, this.defaultValue);
    }

    @Override
    public Boolean readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(this.key, this.defaultValue);
    }
}
