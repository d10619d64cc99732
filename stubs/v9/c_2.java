package v9;

// Adapter: the Remote Config stand-in (com.google.firebase.remoteconfig.FirebaseRemoteConfig) under the
// obfuscated name that the DI definitions and managers use; getInstance() is the default app's config.
public class c_2 extends com.google.firebase.remoteconfig.FirebaseRemoteConfig {
    private static final c_2 instance = new c_2();

    public static c_2 getInstance() {
        return instance;
    }
}
