package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Firebase Remote Config (not served): it never fetches; it answers the defaults the app sets,
// else the static empty value, with the value's source as Firebase gives it. The async calls finish at once;
// fetch and fetchAndActivate fail, as nothing is fetched; activate has nothing to activate.
public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private final Map<String, String> defaults = new HashMap<>();

    public void setDefaults(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        setDefaults(values);
        return new Task<>(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Task.failed(new IllegalStateException("The Remote Config stand-in never fetches"));
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Task.failed(new IllegalStateException("The Remote Config stand-in never fetches"));
    }

    public Task<Boolean> activate() {
        return new Task<>(false);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = defaults.get(key);
        return value == null ? new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
                : new FirebaseRemoteConfigValue(value, VALUE_SOURCE_DEFAULT);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }
}
