/*
 * Socket factory contract that takes host, port, local address and local port as separate
 * arguments; PlainSocketFactoryAdapter maps it onto SocketFactory.
 */
package net.valroza;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.http.params.HttpParams;

@Deprecated
public interface PlainSocketFactory {
    Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException;

    Socket createSocket() throws IOException;

    boolean isSecure(Socket socket);
}
