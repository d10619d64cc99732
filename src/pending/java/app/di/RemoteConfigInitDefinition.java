package app.di;

import org.koin.core.module.Module;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ads.RemoteConfigManager;
import ads.internal.q7_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up Firebase Remote Config: one settings value, the in-app defaults, then a fetch through
 * ConfigFetchHandler, and returns the config object.
 */
public final class RemoteConfigInitDefinition extends nh.i_2 implements mh.p_2 {
	public static final RemoteConfigInitDefinition INSTANCE = new RemoteConfigInitDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Module module = AppModule.module;
		FirebaseApp firebaseApp = FirebaseApp.b();
		firebaseApp.a();
		v9.c_2 remoteConfig = firebaseApp.d.a(v9.l_2.class).c();
		q7_2.g(remoteConfig, "getInstance()");
		v9.h_2.b_2 builder = new v9.h_2.b_2();
		q7_2.h(builder, "$this$remoteConfigSettings");
		RemoteConfigManager.Companion companion = RemoteConfigManager.Companion;
		RemoteConfigManager.Companion companionAgain = RemoteConfigManager.Companion;
		// 3600 seconds is one hour.
		builder.a = 3600L;
		v9.h_2 settings = new v9.h_2(builder, null);
		c7.l_2.b(remoteConfig.b, new v9.b_2(remoteConfig, settings));
		Map defaultStrings = RemoteConfigManager.defaultStrings;
		Map<String, Long> defaultLongs = RemoteConfigManager.defaultLongs;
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
		c7.i_2 setDefaultsTask;
		try {
			Date initialFetchTime = w9.f_2.f;
			new JSONObject();
			Date fetchTime = w9.f_2.f;
			JSONArray emptyArray = new JSONArray();
			JSONObject emptyObject = new JSONObject();
			JSONObject defaultsJson = new JSONObject(hashMap);
			w9.f_2 defaults = new w9.f_2(defaultsJson, fetchTime, emptyArray, emptyObject);
			setDefaultsTask = remoteConfig.e.c(defaults).m(z8.a_2.q);
		} catch (JSONException exception) {
			Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
			setDefaultsTask = c7.l_2.d(null);
		}
		setDefaultsTask.b(RemoteConfigDefaultsListener.INSTANCE);
		ConfigFetchHandler fire = remoteConfig.f;
		// The fetch uses the stored minimum_fetch_interval_in_seconds, falling back to
		// ConfigFetchHandler.i_3 when none is stored.
		long minimumFetchInterval = fire.g.a.getLong("minimum_fetch_interval_in_seconds",
				ConfigFetchHandler.i_3);
		fire.e.b().g(fire.c, new j5.q_2(fire, minimumFetchInterval)).m(v9.a_2.p)
				.n(remoteConfig.b, new j5.m_2(remoteConfig)).b(RemoteConfigFetchListener.INSTANCE);
		return remoteConfig;
	}

	public RemoteConfigInitDefinition() {
		super(2);
	}
}
