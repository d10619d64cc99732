/*
 * Models a HEAD request whose URI is fixed at construction.
 */
package net.jalvovia.request;

import java.net.URI;

/**
 * HTTP HEAD {@link HttpRequestMessage request}.
 */
public class HttpHead extends BaseHttpRequest {

    public HttpHead(final URI uri) {
        super();
        this.uri = uri;
    }

    public String getMethod() {
        return "HEAD";
    }

}
