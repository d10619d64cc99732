/*
 * Extends SocketFactory with layering a socket over an already connected one, given host, port and
 * HttpParams.
 */
package net.valroza;

import java.io.IOException;
import java.net.Socket;

import org.apache.http.params.HttpParams;

@Deprecated
public interface ContextLayeredSocketFactory extends SocketFactory {
    Socket createLayeredSocket(Socket socket, String host, int port, HttpParams params) throws IOException;
}
