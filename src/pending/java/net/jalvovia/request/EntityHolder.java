package net.jalvovia.request;

import net.jalvovia.entity.RequestEntity;

/**
 * Gives access to a {@link RequestEntity}.
 */
public interface EntityHolder {

    /**
     * @return the entity, or {@code null}
     */
    RequestEntity getEntity();
}
