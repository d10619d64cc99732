package net.valroza;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import params.ConnectionParams;

@Deprecated
public interface SocketFactory {
    Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress, ConnectionParams params) throws IOException;

    Socket createSocket(ConnectionParams params) throws IOException;

    boolean isSecure(Socket socket);
}
