// Stand-in: Remote Config's on-disk config file (Firebase Remote Config is not served), only the
// members the code uses.
package configstore;

import android.content.Context;

public class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
