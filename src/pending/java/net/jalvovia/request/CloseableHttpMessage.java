package net.jalvovia.request;

import net.jalvovia.core.HttpMessageCore;

import java.io.Closeable;

/**
 * An {@link HttpMessageCore} that can be closed.
 */
public interface CloseableHttpMessage extends HttpMessageCore, Closeable {

}
