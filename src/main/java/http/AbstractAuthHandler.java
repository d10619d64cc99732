/*
 * Adds an authentication header to an outgoing request according to what an AuthState holds.
 * processChallenges dispatches on the state's ordinal. For ordinal 1 it tries queued auth options
 * in order until one yields a header; otherwise it reuses the current scheme and credentials.
 * generateAuthResponse creates the header and passes the context along when the scheme accepts
 * one. Subclasses implement process and call processChallenges from it.
 */
package http;

import org.apache.http.util.Args;

import org.apache.http.auth.AuthOption;
import org.apache.http.auth.AuthScheme;
import org.apache.http.auth.AuthState;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.ContextAwareAuthScheme;
import org.apache.http.auth.Credentials;

import org.apache.commons.logging.Log;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;

import org.apache.http.protocol.HttpContext;

import java.util.Objects;
import java.util.Queue;

@Deprecated
public abstract class AbstractAuthHandler implements HttpRequestInterceptor {

    /**
     * Named after the runtime subclass, since getClass() is used.
     */
    public final Log log = org.apache.commons.logging.LogFactory.getLog(getClass());

    public void processChallenges(
            final AuthState authState,
            final HttpRequest request,
            final HttpContext context) {

        // Starts from the state's current scheme and credentials; the option loop below may
        // replace both.
        AuthScheme authScheme = authState.getAuthScheme();
        Credentials creds = authState.getCredentials();
        // dispatch on the ordinal of the authentication state
        int ordinal = authState.getState().ordinal();
        // Ordinal 3 adds nothing. Ordinal 4 requires a scheme and adds nothing if that scheme is
        // connection-based. Any other ordinal except 1 uses the current scheme if one is set.
        if (ordinal != 1) {
            if (ordinal == 3) {
                return;
            }
            if (ordinal == 4) {
                Args.notNull(authScheme, "Auth scheme");
                if (authScheme.isConnectionBased()) {
                    return;
                }
            }
        } else {
            // Each option is removed from the queue as it is tried, so a failed option is not
            // tried again on a later call. The state is updated before each attempt, so the last
            // option tried stays recorded in it.
            final Queue<AuthOption> authOptions = authState.getAuthOptions();
            if (authOptions != null) {
                while (!authOptions.isEmpty()) {
                    final AuthOption authOption = authOptions.remove();
                    authScheme = authOption.getAuthScheme();
                    creds = authOption.getCredentials();
                    authState.update(authScheme, creds);
                    Objects.requireNonNull(log);
                    try {
                        final Header header = generateAuthResponse(authScheme, creds, request, context);
                        request.addHeader(header);
                    } catch (final AuthenticationException ex) {
                        log.warn(authScheme + " authentication error: " + ex.getMessage());
                        // An AuthenticationException moves on to the next option and the first
                        // success breaks out. If every option fails, no header is added.
                        continue;
                    }
                    break;
                }
                // Once a queue exists, the method returns here whether or not a header was added
                // and never reaches the fallback below.
                return;
            }
            // Without a queue, ordinal 1 needs a current scheme, and a missing one throws
            // IllegalArgumentException.
            Args.notNull(authScheme, "Auth scheme");
        }
        // Ordinal 4 with a non-connection-based scheme, ordinal 1 without a queue, and every other
        // ordinal except 3 reach this point. A null scheme adds nothing.
        if (authScheme != null) {
            try {
                final Header header = generateAuthResponse(authScheme, creds, request, context);
                request.addHeader(header);
            } catch (final AuthenticationException ex) {
                // Unlike in the option loop, a failure here is logged as an error and the request
                // goes on without the header.
                log.error(authScheme + " authentication error: " + ex.getMessage());
            }
        }
    }

    public final Header generateAuthResponse(
            final AuthScheme authScheme,
            final Credentials creds,
            final HttpRequest request,
            final HttpContext context) throws AuthenticationException {
        // Context-aware schemes also receive the context; other schemes see only the credentials
        // and the request.
        if (authScheme instanceof ContextAwareAuthScheme) {
            final ContextAwareAuthScheme contextAwareAuthScheme = (ContextAwareAuthScheme) authScheme;
            return contextAwareAuthScheme.authenticate(creds, request, context);
        } else {
            return authScheme.authenticate(creds, request);
        }
    }

}
