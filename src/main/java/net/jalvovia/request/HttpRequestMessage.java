package net.jalvovia.request;

import org.apache.http.HttpMessage;

import java.net.URI;

/**
 * An HTTP request message with a method name.
 *
 */
public interface HttpRequestMessage extends HttpMessage {

    /**
     * Method name that becomes the first token of the request line.
     */
    String getMethod();

    boolean isAborted();

    URI getUri();
}
