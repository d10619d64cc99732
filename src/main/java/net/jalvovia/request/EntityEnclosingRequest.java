/*
 * Adds an HTTP entity body to a request. It copies that body on clone and reports whether the
 * Expect header asks for 100-continue.
 */
package net.jalvovia.request;

import org.apache.http.client.utils.CloneUtils;
import net.jalvovia.core.EnclosingRequest;
import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * Basic implementation for an HTTP request that can enclose an entity.
 */
public abstract class EntityEnclosingRequest extends BaseHttpRequest implements EnclosingRequest {

    public HttpEntity entity2;

    @Override
    public HttpEntity getEntityBody() {
        return this.entity2;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        EntityEnclosingRequest clone = (EntityEnclosingRequest) super.clone();
        // A null body is left null on the clone; otherwise the clone gets its own copy.
        if (this.entity2 != null) {
            clone.entity2 = CloneUtils.cloneObject(this.entity2);
        }
        return clone;
    }

    @Override
    public boolean expectsContinue() {
        Header expect = getFirstHeader("Expect");
        // Only the first Expect header is checked, case-insensitively, so "100-Continue" counts.
        return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
    }

}
