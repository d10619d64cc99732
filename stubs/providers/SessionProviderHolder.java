// Adapter: Firebase components' Deferred under a second name the Crashlytics code uses; it is the
// stand-in n9.SessionProviderHolder.
package providers;

public interface SessionProviderHolder<T> extends n9.SessionProviderHolder<T> {
}
