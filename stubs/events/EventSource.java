// Stand-in: Crashlytics' BreadcrumbSource (Crashlytics is not rebuilt), under the name the code uses;
// only named as a type.
package events;

public interface EventSource {
}
