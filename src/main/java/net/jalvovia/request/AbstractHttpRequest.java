/*
 * Adds an abort flag, an abort-cause holder and deep cloning to HttpCore's AbstractHttpMessage.
 * Both listener callbacks store a new marker object in abortCause, but only while the flag reads
 * false. clone copies the header group and params so the copy does not share them with the source.
 */
package net.jalvovia.request;

import org.apache.http.client.utils.CloneUtils;
import org.apache.http.HttpMessage;
import org.apache.http.message.AbstractHttpMessage;
import org.apache.http.conn.ConnectionReleaseTrigger;
import org.apache.http.conn.ClientConnectionRequest;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractHttpRequest extends AbstractHttpMessage implements HttpResponseListener, Cloneable, HttpMessage {

    public final AtomicBoolean aborted;
    public final AtomicReference<Object> abortCause;

    public AbstractHttpRequest() {
        aborted = new AtomicBoolean(false);
        abortCause = new AtomicReference<Object>(null);
    }

    @Deprecated
    @Override
    public void onResponseHeaders(final ClientConnectionRequest message) {
        if (!this.aborted.get()) {
            // Each call stores a fresh anonymous object, replacing any earlier one.
            this.abortCause.set(new Object() {});
        }
    }

    @Deprecated
    @Override
    public void onResponseBody(final ConnectionReleaseTrigger message) {
        if (!this.aborted.get()) {
            this.abortCause.set(new Object() {});
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        AbstractHttpRequest clone = (AbstractHttpRequest) super.clone();
        // super.clone is shallow, so headers and params are copied through CloneUtils to keep
        // edits on the clone from reaching this request.
        clone.headergroup = CloneUtils.cloneObject(this.headergroup);
        clone.params = CloneUtils.cloneObject(this.params);
        return clone;
    }

    public boolean isAborted() {
        return this.aborted.get();
    }
}
