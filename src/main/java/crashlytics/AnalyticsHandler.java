/*
 * Collects analytics wiring: a deferred provider of the analytics connector, a swappable event
 * logger, an event source and a list of event handlers.
 */
package crashlytics;

import analytics.AnalyticsEventLogger;

import bridge.AnalyticsBridge;

import connector.AnalyticsConnector;

import components.DeferredProvider;

import events.DefaultEventSource;
import events.EventHandler;
import events.EventSource;

import fallback.FallbackLogger;

import java.util.ArrayList;
import java.util.List;

import providers.SessionProviderHolder;

public class AnalyticsHandler {
    public final SessionProviderHolder<AnalyticsConnector> analyticsProvider;
    /**
     * Volatile, so a replacement logger written on one thread is seen by later logEvent calls on
     * other threads.
     */
    public volatile AnalyticsEventLogger analyticsListener;
    public final List<EventHandler> listeners;
    public volatile EventSource handler;


    /**
     * Defaults are stored before the bridge is registered, so each field is already set when the
     * bridge is created and handed to the provider. The cast means a provider that is not a
     * DeferredProvider fails with ClassCastException.
     */
    public AnalyticsHandler(SessionProviderHolder<AnalyticsConnector> provider) {
        DefaultEventSource defaultEventSource = new DefaultEventSource();
        FallbackLogger fallbackLogger = new FallbackLogger(2);
        this.analyticsProvider = provider;
        this.handler = defaultEventSource;
        this.listeners = new ArrayList();
        this.analyticsListener = fallbackLogger;
        AnalyticsBridge analyticsBridge = new AnalyticsBridge(this);
        ((DeferredProvider) provider).whenAvailable(analyticsBridge);
    }
}
