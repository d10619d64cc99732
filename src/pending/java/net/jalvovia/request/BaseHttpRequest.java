package net.jalvovia.request;

import net.jalvovia.core.ProtocolVersion;
import net.jalvovia.core.RequestLine;
import net.jalvovia.entity.RequestEntity;
import net.jalvovia.message.BasicRequestLine;
import net.jalvovia.util.VersionUtils;

import java.net.URI;

/**
 * Basic implementation of an {@link HttpRequestMessage}.
 *
 */
public abstract class BaseHttpRequest extends AbstractHttpRequest implements HttpRequestMessage, EntityHolder {

    public RequestEntity entity;
    public ProtocolVersion protocolVersion;
    public URI uri;

    /**
     * Uses the ASCII form of the uri. A null or empty uri becomes "/".
     */
    public RequestLine getRequestLine() {
        String method = this.getMethod();
        ProtocolVersion ver = this.getProtocolVersion();
        URI uriCopy = this.uri;
        String uri = uriCopy != null ? uriCopy.toASCIIString() : null;
        if (uri == null || uri.length() == 0) {
            uri = "/";
        }
        return new BasicRequestLine(method, uri, ver);
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        // An explicit protocolVersion wins. Otherwise the version is derived from the params.
        return this.protocolVersion != null ? this.protocolVersion : VersionUtils.orDefault(getParams());
    }

    @Override
    public String toString() {
        // Unlike the request line, a null uri prints here as "null".
        return getMethod() + " " + this.uri + " " + getProtocolVersion();
    }

    @Override
    public abstract String getMethod();

    @Override
    public RequestEntity getEntity() {
        return this.entity;
    }

    @Override
    public URI getUri() {
        return this.uri;
    }
}
