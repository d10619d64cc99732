// Stand-in: Remote Config's cached config (Firebase Remote Config is not served), only the members
// the code uses (the cached task is a tasks.Task of the first commit's task library).
package configstore;

public class ConfigCacheClient {
    public Object cachedContainerTask;
    public final ConfigStorageClient storageClient;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }
}
