/*
 * Socket factory contract: create a socket from HttpParams, connect it to a remote address with an
 * optional local address, and report whether a socket is secure.
 */
package net.valroza;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.params.HttpParams;

@Deprecated
public interface SocketFactory {
    Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpParams params) throws IOException;

    Socket createSocket(HttpParams params) throws IOException;

    boolean isSecure(Socket socket);
}
