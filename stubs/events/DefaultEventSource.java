// Stand-in: Crashlytics' DisabledBreadcrumbSource (Crashlytics is not rebuilt), under the name the code
// uses: a breadcrumb source that gives nothing.
package events;

public final class DefaultEventSource implements EventSource {
}
