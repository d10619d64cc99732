/*
 * Describes a connection scheme: a lowercased name, a default port, the SocketFactory to use, and
 * a layered flag that says whether that factory can layer over an existing socket. Both
 * constructors normalise the factory so that layered ones end up as a ContextLayeredSocketFactory,
 * wrapping older types in the matching adapter. Equality and hashing use name, port and layered
 * but not the factory. SchemeRegistry keys schemes by the stored name.
 */
package net.valroza;

import org.apache.http.util.Args;

import org.apache.http.util.LangUtils;

import java.util.Locale;

@Deprecated
public final class Scheme {
    public String cachedString;
    public final boolean layered;
    public final String name;
    public final int port;
    public final SocketFactory socketFactory;

    public Scheme(String name, int port, SocketFactory socketFactory) {
        // The port must lie in 1 to 65535; 0, negative values and 65536 fail the check.
        Args.check(port <= 0 ? false : 65535 >= port, "Port is invalid");
        // Locale.ENGLISH keeps the lowercasing the same on every device locale, e.g. "HTTPS"
        // always becomes "https".
        this.name = name.toLowerCase(Locale.ENGLISH);
        this.port = port;
        // A ContextLayeredSocketFactory is kept as is and a LayeredSocketFactory is wrapped in an
        // adapter; any other factory is kept unwrapped with layered set to false.
        if (socketFactory instanceof ContextLayeredSocketFactory) {
            this.layered = true;
            this.socketFactory = socketFactory;
        } else if (socketFactory instanceof LayeredSocketFactory) {
            this.socketFactory = new LayeredSocketFactoryAdapter((LayeredSocketFactory) socketFactory);
            this.layered = true;
        } else {
            this.layered = false;
            this.socketFactory = socketFactory;
        }
    }

    @Deprecated
    public Scheme(String name, PlainSocketFactory plainSocketFactory, int port) {
        Args.notNull(plainSocketFactory, "Socket factory");
        Args.check(port <= 0 ? false : 65535 >= port, "Port is invalid");
        this.name = name.toLowerCase(Locale.ENGLISH);
        // A layered plain factory gets the adapter that also supports layering; any other plain
        // factory gets the basic adapter.
        if (plainSocketFactory instanceof LayeredPlainSocketFactory) {
            this.socketFactory = new PlainLayeredSocketFactoryAdapter((LayeredPlainSocketFactory) plainSocketFactory);
            this.layered = true;
        } else {
            this.socketFactory = new PlainSocketFactoryAdapter(plainSocketFactory);
            this.layered = false;
        }
        this.port = port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Scheme)) {
            return false;
        }
        Scheme scheme = (Scheme) obj;
        if (!this.name.equals(scheme.name) || this.port != scheme.port || this.layered != scheme.layered) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes port, name and layered, and leaves out socketFactory just as equals does.
        return (LangUtils.hashCode(629 + this.port, this.name) * 37) + (this.layered ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The string is built once and cached, e.g. name "http" and port 80 give "http:80"; both
        // fields are final, so the cached value stays correct.
        if (this.cachedString == null) {
            this.cachedString = this.name + ':' + Integer.toString(this.port);
        }
        return this.cachedString;
    }
}
