/*
 * Builds a request line from an abstract method name, a stored URI and a protocol version. The
 * version falls back to the one held in the request params when none is set. The field named
 * entity is returned through EntityHolder.
 */
package net.jalvovia.request;

import org.apache.http.ProtocolVersion;
import org.apache.http.RequestLine;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.message.BasicRequestLine;
import org.apache.http.params.HttpProtocolParams;

import java.net.URI;

/**
 * Basic implementation of an {@link HttpRequestMessage}.
 *
 */
public abstract class BaseHttpRequest extends AbstractHttpRequest implements HttpRequestMessage, EntityHolder {

    public RequestConfig entity;
    public ProtocolVersion protocolVersion;
    public URI uri;

    public RequestLine getRequestLine() {
        String method = this.getMethod();
        ProtocolVersion ver = this.getProtocolVersion();
        URI uriCopy = this.uri;
        // A null or empty URI becomes "/". For example, a GET with no URI yields "GET / " followed
        // by the version.
        String uri = uriCopy != null ? uriCopy.toASCIIString() : null;
        if (uri == null || uri.length() == 0) {
            uri = "/";
        }
        return new BasicRequestLine(method, uri, ver);
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        // An explicit protocolVersion wins; otherwise the version is read from this request's
        // params.
        return this.protocolVersion != null ? this.protocolVersion : HttpProtocolParams.getVersion(getParams());
    }

    @Override
    public String toString() {
        // Unlike getRequestLine, the raw URI field is printed, so a missing URI shows as "null".
        return getMethod() + " " + this.uri + " " + getProtocolVersion();
    }

    @Override
    public abstract String getMethod();

    @Override
    public RequestConfig getEntity() {
        return this.entity;
    }

    @Override
    public URI getUri() {
        return this.uri;
    }
}
