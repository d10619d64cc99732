// Stand-in: Crashlytics' NativeSessionFileProvider (Crashlytics is not rebuilt), under the name the code
// uses; only named as a type.
package app.crashlytics;

public interface SessionSettings {
}
