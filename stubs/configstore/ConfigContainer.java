// Stand-in: Remote Config's fetched config container (Firebase Remote Config is not served), only
// the members the code reads.
package configstore;

import org.json.JSONArray;

public class ConfigContainer {
    public JSONArray abtExperiments = new JSONArray();
}
