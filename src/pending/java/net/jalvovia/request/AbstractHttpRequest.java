package net.jalvovia.request;

import app.util.StringUtils;
import net.jalvovia.core.HttpMessage;
import net.jalvovia.message.AbstractMessage;
import net.jalvovia.response.ResponseBody;
import net.jalvovia.response.ResponseHeaders;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base request keeping the abort flag and cause in atomics, so they can be read from any thread.
 */
public abstract class AbstractHttpRequest extends AbstractMessage implements HttpResponseListener, Cloneable, HttpMessage {

    public final AtomicBoolean aborted;
    public final AtomicReference<Object> abortCause;

    public AbstractHttpRequest() {
        aborted = new AtomicBoolean(false);
        abortCause = new AtomicReference<Object>(null);
    }

    @Deprecated
    @Override
    public void onResponseHeaders(final ResponseHeaders message) {
        // Writes abortCause only while not aborted. The aborted flag itself is left unchanged.
        if (!this.aborted.get()) {
            this.abortCause.set(new Object() {});
        }
    }

    @Deprecated
    @Override
    public void onResponseBody(final ResponseBody message) {
        if (!this.aborted.get()) {
            this.abortCause.set(new Object() {});
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The shallow copy shares the final aborted flag and cause with this request. Only headers
        // and params are replaced.
        AbstractHttpRequest clone = (AbstractHttpRequest) super.clone();
        clone.headers = StringUtils.clone(this.headers);
        clone.params = StringUtils.clone(this.params);
        return clone;
    }

    public boolean isAborted() {
        return this.aborted.get();
    }
}
