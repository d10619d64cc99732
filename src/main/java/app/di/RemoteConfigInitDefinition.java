package app.di;

import org.koin.core.module.Module;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ads.RemoteConfigManager;
import ads.internal.q7_2;

/**
 * Sets up Firebase Remote Config: one settings value, the in-app defaults, then a fetch and
 * activate, and returns the config object.
 */
public final class RemoteConfigInitDefinition extends nh.i_2 implements mh.p_2 {
	public static final RemoteConfigInitDefinition INSTANCE = new RemoteConfigInitDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Module module = AppModule.module;
		v9.c_2 remoteConfig = v9.c_2.getInstance();
		q7_2.g(remoteConfig, "getInstance()");
		FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
		q7_2.h(builder, "$this$remoteConfigSettings");
		RemoteConfigManager.Companion companion = RemoteConfigManager.Companion;
		RemoteConfigManager.Companion companionAgain = RemoteConfigManager.Companion;
		// 3600 seconds is one hour.
		builder.setMinimumFetchIntervalInSeconds(3600L);
		FirebaseRemoteConfigSettings settings = builder.build();
		remoteConfig.setConfigSettingsAsync(settings);
		Map defaultStrings = companion.getDefaultStrings();
		Map<String, Long> defaultLongs = companion.getDefaultLongs();
		// Long defaults are added after string defaults, so a key present in both keeps its long
		// value.
		LinkedHashMap maps = new LinkedHashMap<>(defaultStrings);
		maps.putAll(defaultLongs);
		// Remote config defaults are stored as strings
		HashMap hashMap = new HashMap();
		// Byte-array values are decoded with the platform charset and everything else goes through
		// toString, e.g. 5L becomes "5".
		for (Map.Entry entry : ((Set<Map.Entry>) maps.entrySet())) {
			Object value = entry.getValue();
			if (value instanceof byte[]) {
				hashMap.put((String) entry.getKey(), new String((byte[]) value));
			} else {
				hashMap.put((String) entry.getKey(), value.toString());
			}
		}
		Task setDefaultsTask = remoteConfig.setDefaultsAsync(hashMap);
		setDefaultsTask.addOnCompleteListener(RemoteConfigDefaultsListener.INSTANCE);
		// The fetch uses the stored minimum_fetch_interval_in_seconds, falling back to
		// Firebase's default interval when none is stored.
		remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener.INSTANCE);
		return remoteConfig;
	}

	public RemoteConfigInitDefinition() {
		super(2);
	}
}
