package v9;

// Adapter: the Remote Config stand-in (com.google.firebase.remoteconfig.FirebaseRemoteConfig) under the
// obfuscated name that the DI definitions and managers use.
public class c_2 extends com.google.firebase.remoteconfig.FirebaseRemoteConfig {
}
