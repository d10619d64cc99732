/*
 * Presents a LayeredPlainSocketFactory as a ContextLayeredSocketFactory. Plain socket calls go
 * through the inherited PlainSocketFactoryAdapter, and layering goes to the wrapped factory.
 */
package net.valroza;

import java.io.IOException;
import java.net.Socket;

import org.apache.http.params.HttpParams;

@Deprecated
public class PlainLayeredSocketFactoryAdapter extends PlainSocketFactoryAdapter implements ContextLayeredSocketFactory {
    public final LayeredPlainSocketFactory layeredPlainFactory;

    public PlainLayeredSocketFactoryAdapter(LayeredPlainSocketFactory layeredPlainSocketFactory) {
        super(layeredPlainSocketFactory);
        this.layeredPlainFactory = layeredPlainSocketFactory;
    }

    @Override
    public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams params) throws IOException {
        // The HttpParams argument is dropped, and autoClose is fixed at true.
        return this.layeredPlainFactory.createLayeredSocket(socket, host, port, true);
    }
}
