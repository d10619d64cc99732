/*
 * Request interceptor that appends the headers stored under the "http.default-headers" request
 * parameter to every request that is not CONNECT.
 */
package http;

import org.apache.http.util.Args;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;

import org.apache.http.protocol.HttpContext;

import java.util.Collection;

public class RequestDefaultHeaders implements HttpRequestInterceptor {

    public RequestDefaultHeaders() {
        super();
    }

    @Override
    public void process(
            final HttpRequest request,
            final HttpContext context) {
        Args.notNull(request, "HTTP request");

        final String method = request.getRequestLine().getMethod();
        // CONNECT requests get no default headers.
        if (method.equalsIgnoreCase("CONNECT")) {
            return;
        }

        // The cast is unchecked. A value that is not a collection throws ClassCastException here,
        // and an element that is not a Header fails in the loop.
        @SuppressWarnings("unchecked")
        Collection<? extends Header> defaultHeaders = (Collection<? extends Header>) request.getParams().getParameter(
                "http.default-headers");
        if (defaultHeaders == null) {
            defaultHeaders = null;
        }
        if (defaultHeaders != null) {
            // addHeader appends, so a default header is added even when the request already has
            // one with the same name.
            for (final Header defHeader : defaultHeaders) {
                request.addHeader(defHeader);
            }
        }

    }

}
