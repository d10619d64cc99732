// Stand-in: Crashlytics' StaticSessionData (Crashlytics is not rebuilt), under the name the code uses;
// only named as a type.
package crashdata;

public abstract class SessionInfo {
}
