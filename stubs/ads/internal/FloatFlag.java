// Stand-in for the Mobile Ads SDK's float flag (the SDK is not rebuilt), read like the first commit's StringFlag:
// a Bundle under the flag prefix, JSON or preferences under the bare key, else the default.
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends Flag<Float> {
    public FloatFlag(String key, float defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public Float readFromBundle(Bundle bundle) {
        String key = "com.google.android.gms.ads.flag.".concat(this.key);
        return bundle.containsKey(key) ? (Float) bundle.get(key) : this.defaultValue;
    }

    @Override
    public Float readFromJson(JSONObject json) {
        return (float) json.optDouble(this.key, this.defaultValue);
    }

    @Override
    public Float readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getFloat(this.key, this.defaultValue);
    }
}
