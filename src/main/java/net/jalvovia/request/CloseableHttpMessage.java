package net.jalvovia.request;

import org.apache.http.HttpResponse;

import java.io.Closeable;

/**
 * An {@link HttpMessageCore} that can be closed.
 */
public interface CloseableHttpMessage extends HttpResponse, Closeable {

}
