/*
 * Interceptor that authenticates requests to the target server. Once a request passes its checks,
 * it hands the context's target AuthState to processChallenges.
 */
package http;

import org.apache.http.auth.AuthState;

import org.apache.http.util.Args;

import org.apache.http.HttpRequest;

import org.apache.http.protocol.HttpContext;

import java.util.Objects;

@Deprecated
public class RequestTargetAuthentication extends AbstractAuthHandler {

    public RequestTargetAuthentication() {
        super();
    }

    @Override
    public void process(
            final HttpRequest request,
            final HttpContext context) {
        Args.notNull(request, "HTTP request");
        Args.notNull(context, "HTTP context");

        final String method = request.getRequestLine().getMethod();
        // CONNECT requests are passed through without target credentials.
        if (method.equalsIgnoreCase("CONNECT")) {
            return;
        }

        // An Authorization header that is already present is left untouched, and no auth state is
        // consulted.
        if (request.containsHeader("Authorization")) {
            return;
        }

        final AuthState authState = (AuthState) context.getAttribute(
                "http.auth.target-scope");
        // With no target auth state in the context, the request is sent without authentication.
        if (authState == null) {
            Objects.requireNonNull(log);
            return;
        }

        Objects.requireNonNull(log);
        processChallenges(authState, request, context);
    }

}
