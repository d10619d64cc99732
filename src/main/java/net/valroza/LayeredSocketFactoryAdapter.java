/*
 * Lets a LayeredSocketFactory be used where a ContextLayeredSocketFactory is needed by passing
 * every call to the wrapped factory. Scheme builds one when it is given a LayeredSocketFactory
 * that is not already context-layered.
 */
package net.valroza;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.params.HttpParams;

@Deprecated
public class LayeredSocketFactoryAdapter implements ContextLayeredSocketFactory {
    public final LayeredSocketFactory layeredFactory;

    public LayeredSocketFactoryAdapter(LayeredSocketFactory layeredSocketFactory) {
        this.layeredFactory = layeredSocketFactory;
    }

    @Override
    public boolean isSecure(Socket socket) {
        return this.layeredFactory.isSecure(socket);
    }

    @Override
    public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams params) throws IOException {
        // The HttpParams are not passed on, and autoClose is always true.
        return this.layeredFactory.createLayeredSocket(socket, host, port, true);
    }

    @Override
    public Socket createSocket(HttpParams params) throws IOException {
        return this.layeredFactory.createSocket(params);
    }

    @Override
    public Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpParams params) throws IOException {
        return this.layeredFactory.connectSocket(socket, remoteAddress, localAddress, params);
    }
}
