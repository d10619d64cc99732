package http;

import client.AuthCache;

import config.RequestConfig;

import protocol.BaseHttpContext;
import protocol.HttpContext;

import proxy.Route;
import net.proxy.TunnelConfig;

public class HttpClientContext extends BaseHttpContext {

    public HttpClientContext() {
        super();
    }

    public HttpClientContext(final HttpContext context) {
        super(context);
    }

    /**
     * Returns the same instance when it already is this type; otherwise it wraps the given
     * context.
     */
    public static HttpClientContext adapt(final HttpContext context) {
        if (context instanceof HttpClientContext) {
            return  (HttpClientContext) context;
        } else {
            return new HttpClientContext(context);
        }
    }

    public AuthCache getAuthCache() {
        return getAttribute("http.auth.auth-cache", AuthCache.class);
    }

    /**
     * Null when the context holds no route attribute.
     */
    public TunnelConfig getRoute() {
        return getAttribute("http.route", Route.class);
    }

    public RequestConfig getRequestConfig() {
        RequestConfig config = getAttribute("http.request-config", RequestConfig.class);
        // Never null: it falls back to RequestConfig.DEFAULT when no config is stored.
        return config == null ? RequestConfig.DEFAULT : config;
    }

}
