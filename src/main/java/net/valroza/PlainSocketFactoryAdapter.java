/*
 * Presents a PlainSocketFactory as a SocketFactory by unpacking InetSocketAddress values into the
 * separate host, port and local-address arguments the plain factory takes. Equality and hashing
 * follow the wrapped factory.
 */
package net.valroza;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.params.HttpParams;

@Deprecated
public class PlainSocketFactoryAdapter implements SocketFactory {
    public final PlainSocketFactory factory;

    public PlainSocketFactoryAdapter(PlainSocketFactory plainSocketFactory) {
        this.factory = plainSocketFactory;
    }

    @Override
    public boolean isSecure(Socket socket) {
        return this.factory.isSecure(socket);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlainSocketFactoryAdapter) {
            return this.factory.equals(((PlainSocketFactoryAdapter) obj).factory);
        }
        // Any other object is compared with the wrapped factory directly, so an adapter equals the
        // bare factory it wraps; hashCode returns the factory's hash to match.
        return this.factory.equals(obj);
    }

    @Override
    public Socket createSocket(HttpParams params) throws IOException {
        // The HttpParams are ignored because the plain factory's createSocket takes no arguments.
        return this.factory.createSocket();
    }

    @Override
    public Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpParams params) throws IOException {
        InetAddress inetAddress;
        String hostName = remoteAddress.getHostName();
        int port = remoteAddress.getPort();
        // Without a local address the plain factory gets a null address and port 0; with one, that
        // address's IP and port are passed.
        int localPort = 0;
        if (localAddress != null) {
            inetAddress = localAddress.getAddress();
            localPort = localAddress.getPort();
        } else {
            inetAddress = null;
        }
        return this.factory.connectSocket(socket, hostName, port, inetAddress, localPort, params);
    }

    @Override
    public int hashCode() {
        return this.factory.hashCode();
    }
}
