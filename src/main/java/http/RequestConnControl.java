/*
 * Request interceptor that asks for persistent connections by adding Keep-Alive headers. Which
 * header it adds depends on the request method and on the route stored in the context.
 */
package http;

import org.apache.http.util.Args;

import org.apache.commons.logging.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;

import org.apache.http.protocol.HttpContext;

import org.apache.http.conn.routing.RouteInfo;

import java.util.Objects;

public class RequestConnControl implements HttpRequestInterceptor {

    public Log log = org.apache.commons.logging.LogFactory.getLog(RequestConnControl.class);

    public RequestConnControl() {
        super();
    }

    @Override
    public void process(
            final HttpRequest request,
            final HttpContext context) {
        Args.notNull(request, "HTTP request");

        // A CONNECT request always gets Proxy-Connection: Keep-Alive, replacing any existing
        // value, and nothing else is added.
        if (request.getRequestLine().getMethod().equalsIgnoreCase("CONNECT")) {
            request.setHeader("Proxy-Connection", "Keep-Alive");
            return;
        }
        final RouteInfo tunnelConfig = HttpClientContext.adapt(context).getRoute();
        // Without a route in the context, no header is added.
        if (tunnelConfig == null) {
            Objects.requireNonNull(log);
            return;
        }

        // A direct route (one hop) or a tunnelled route gets Connection, and an existing
        // Connection header is kept as it is.
        if ((tunnelConfig.getHopCount() == 1 || tunnelConfig.isTunnelled())
                && !request.containsHeader("Connection")) {
            request.addHeader("Connection", "Keep-Alive");
        }
        // Two hops without a tunnel gets the proxy header instead. An untunnelled route of three
        // or more hops gets neither header.
        if (tunnelConfig.getHopCount() == 2 && !tunnelConfig.isTunnelled() && !request.containsHeader("Proxy-Connection")) {
            request.addHeader("Proxy-Connection", "Keep-Alive");
        }

    }

}
