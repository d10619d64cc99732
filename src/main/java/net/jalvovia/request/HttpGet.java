/*
 * Models a GET request whose URI is fixed at construction.
 */
package net.jalvovia.request;

import java.net.URI;

/**
 * HTTP GET {@link HttpRequestMessage request}.
 */
public class HttpGet extends BaseHttpRequest {

    public HttpGet(final URI uri) {
        super();
        this.uri = uri;
    }

    public String getMethod() {
        return "GET";
    }

}
