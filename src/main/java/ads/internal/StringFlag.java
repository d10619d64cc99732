/*
 * Reads a string flag from a Bundle, a JSON object or SharedPreferences, using the default
 * whenever the key is absent.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends Flag<String> {
    public StringFlag(String str, String str2) {
        super(1, str, str2);
    }

    @Override
    public final String readFromBundle(Bundle bundle) {
        String str = this.key;
        // Bundle lookups use the flag key behind a fixed prefix, while the JSON and preferences
        // lookups use the bare key.
        String concat = str.length() != 0 ? "com.google.android.gms.ads.flag.".concat(str) : new String("com.google.android.gms.ads.flag.");
        if (!bundle.containsKey(concat)) {
            str = this.defaultValue;
        } else {
            // A key that is present but holds a null value returns null, not the default.
            str = bundle.getString(this.key.length() != 0 ? "com.google.android.gms.ads.flag.".concat(this.key) : new String("com.google.android.gms.ads.flag."));
        }
        return str;
    }

    @Override
    public final String readFromJson(JSONObject json) {
        return json.optString(this.key, this.defaultValue);
    }

    @Override
    public final String readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(this.key, this.defaultValue);
    }
}
