/*
 * Forwards native-session queries to a provider that may only become available later, held in the
 * delegate reference, which starts out null. While the delegate is null, getSession returns the
 * shared NO_OP settings and hasCrashData and isAvailable return false. The constructor registers a
 * CallbackAdapter with the provider holder. deferOpenSession never reads the delegate: it wraps
 * its arguments in a DeferredTask and registers that task with the holder instead.
 */
package app.crashlytics;

import android.util.Log;


import app.wiring.CallbackAdapter;
import app.wiring.DeferredTask;

import java.util.concurrent.atomic.AtomicReference;

import components.DeferredProvider;

import crashdata.SessionInfo;

import providers.SessionProviderHolder;

public final class DeferredNativeSessionController implements NativeSessionProvider {
    public static final SessionSettings NO_OP = new NoOpSessionController();
    /**
     * Each method reads this once into a local, so its null check and its call use the same
     * provider even if another thread sets the reference in between.
     */
    public final AtomicReference<NativeSessionProvider> delegate = new AtomicReference<>(null);
    public final SessionProviderHolder<NativeSessionProvider> provider;

    public DeferredNativeSessionController(final SessionProviderHolder<NativeSessionProvider> provider) {
        this.provider = provider;
        // The holder must also be a DeferredProvider, or this cast throws ClassCastException
        // during construction.
        final CallbackAdapter listener = new CallbackAdapter(this);
        ((DeferredProvider) provider).register(listener);
    }

    @Override
    public final SessionSettings getSession(final String sessionId) {
        final NativeSessionProvider provider = delegate.get();
        // For example, before any provider is set, getSession("abc") returns the NO_OP instance
        // rather than null.
        return provider == null ? NO_OP : provider.getSession(sessionId);
    }

    @Override
    public final boolean hasCrashData(final String sessionId) {
        final NativeSessionProvider provider = delegate.get();
        return provider != null && provider.hasCrashData(sessionId);
    }

    @Override
    public final boolean isAvailable() {
        final NativeSessionProvider provider = delegate.get();
        return provider != null && provider.isAvailable();
    }

    @Override
    public final void deferOpenSession(final String sessionId, final String dataCollectionToken,
            final long timestampSeconds, final SessionInfo sessionSettingsData) {
        // Log.VERBOSE matches the Log.v call. The message is still built even when
        // verbose logging is off.
        final String tag = "FirebaseCrashlytics";
        final String message = "Deferring native open session: " + sessionId;
        if (Log.isLoggable(tag, Log.VERBOSE)) Log.v(tag, message, null);
        final SessionProviderHolder<NativeSessionProvider> provider = this.provider;
        // The arguments are captured unchanged in a task given to the holder, so this call does
        // not depend on whether the delegate is set yet.
        final DeferredTask task = new DeferredTask(sessionId, dataCollectionToken,
                timestampSeconds, sessionSettingsData);
        ((DeferredProvider) provider).register(task);
    }

    /**
     * Has no members of its own. One instance is shared as NO_OP.
     */
    public static final class NoOpSessionController implements SessionSettings {
    }
}
