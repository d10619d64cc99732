// Stand-in: Remote Config's activation side (Firebase Remote Config is not served; the app's
// values come from com.google.firebase.remoteconfig's stand-in), only the members the code uses.
package remoteconfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import configstore.ConfigCacheClient;
import experiments.AbtException;

public class RemoteConfig {
    public final ConfigCacheClient fetchedConfigs;
    public final ExperimentsManager experimentsManager;

    public RemoteConfig(ConfigCacheClient fetchedConfigs, ExperimentsManager experimentsManager) {
        this.fetchedConfigs = fetchedConfigs;
        this.experimentsManager = experimentsManager;
    }

    /** Each experiment object of the array as a map of its string values. */
    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    /** Holds the running A/B experiments. */
    public interface ExperimentsManager {
        void replaceAllExperiments(List<Map<String, String>> experiments) throws AbtException;
    }
}
