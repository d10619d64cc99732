/*
 * Typed view over an HttpContext's attributes for client settings. It reads the auth cache, route
 * and request config under fixed attribute names. adapt wraps any plain context so these getters
 * can be used on it.
 */
package http;

import org.apache.http.client.AuthCache;

import org.apache.http.client.config.RequestConfig;

import org.apache.http.protocol.HttpCoreContext;
import org.apache.http.protocol.HttpContext;

import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.RouteInfo;

public class HttpClientContext extends HttpCoreContext {

    public HttpClientContext() {
        super();
    }

    public HttpClientContext(final HttpContext context) {
        super(context);
    }

    /**
     * Returns the same object when it already is a client context, so wrappers never stack.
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

    public RouteInfo getRoute() {
        // Stored as HttpRoute but returned as its RouteInfo interface; the result is null when no
        // route attribute is set.
        return getAttribute("http.route", HttpRoute.class);
    }

    public RequestConfig getRequestConfig() {
        RequestConfig config = getAttribute("http.request-config", RequestConfig.class);
        // A missing config yields RequestConfig.DEFAULT, so callers never get null here.
        return config == null ? RequestConfig.DEFAULT : config;
    }

}
