package net.jalvovia.request;

import org.apache.http.client.config.RequestConfig;

/**
 * Gives access to a {@link RequestEntity}.
 */
public interface EntityHolder {

    /**
     * @return the entity, or {@code null}
     */
    RequestConfig getEntity();
}
