// Stand-in: Crashlytics' native component interface (CrashlyticsNativeComponent; Crashlytics is not
// rebuilt), under the name the code uses, only the members called.
package app.crashlytics;

import crashdata.SessionInfo;

public interface NativeSessionProvider {
    SessionSettings getSession(String sessionId);

    boolean hasCrashData(String sessionId);

    boolean isAvailable();

    void deferOpenSession(String sessionId, String generator, long startedAtSeconds, SessionInfo sessionData);
}
