/*
 * Defines typed, versioned configuration flags with a key and a default value, which the concrete
 * subclasses read from a Bundle, a JSON object or SharedPreferences. The constructor registers
 * each flag in the shared flag registry, so building one through any static factory is enough to
 * make it known. Each factory only picks the subclass that matches the value type.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class Flag<T> {
    public final T defaultValue;
    public final String key;
    public final int version;

    public Flag(int i, String str, T t) {
        this.version = i;
        this.key = str;
        this.defaultValue = t;
        ClientSingletons.flagStore.registry.allFlags.add(this);
    }

    public static Flag createDefaultFlag(int i) {
        Flag<String> stringFlag = new StringFlag("gads:sdk_core_constants:experiment_id", null);
        // This flag also joins the experiment list, on top of the registration its constructor
        // does.
        ClientSingletons.flagStore.registry.experimentFlags.add(stringFlag);
        return stringFlag;
    }

    public static Flag<Boolean> booleanFlag(int i, String str, Boolean bool) {
        return new BooleanFlag(i, str, bool);
    }

    public static Flag<Integer> intFlag(int i, String str, int i2) {
        return new IntFlag(str, i2);
    }

    public static Flag<Long> longFlag(int i, String str, long j) {
        return new LongFlag(str, j);
    }

    public static Flag<Float> floatFlag(int i, String str, float f) {
        return new FloatFlag(str, f);
    }

    public static Flag<String> stringFlag(int i, String str, String str2) {
        return new StringFlag(str, str2);
    }

    public abstract T readFromBundle(Bundle bundle);

    public abstract T readFromJson(JSONObject json);

    public abstract T readFromPrefs(SharedPreferences sharedPreferences);
}
