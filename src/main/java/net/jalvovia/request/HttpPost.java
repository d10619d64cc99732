/*
 * Models a POST request that can carry a body, with its URI set at construction.
 */
package net.jalvovia.request;

import java.net.URI;

/**
 * HTTP POST {@link HttpRequestMessage request}.
 */
public class HttpPost extends EntityEnclosingRequest {

    public HttpPost(final URI uri) {
        this.uri = uri;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
