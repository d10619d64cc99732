/*
 * Adds layering over an existing socket, with an autoClose flag, to PlainSocketFactory.
 */
package net.valroza;

import java.io.IOException;
import java.net.Socket;

@Deprecated
public interface LayeredPlainSocketFactory extends PlainSocketFactory {
    Socket createLayeredSocket(Socket socket, String host, int port, boolean autoClose) throws IOException;
}
