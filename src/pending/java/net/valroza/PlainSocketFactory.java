package net.valroza;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import params.ConnectionParams;

@Deprecated
public interface PlainSocketFactory {
    /**
     * Adapter calls pass null and 0 when no local address is given.
     */
    Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, ConnectionParams params) throws IOException;

    Socket createSocket() throws IOException;

    boolean isSecure(Socket socket);
}
