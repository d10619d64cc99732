// Adapter: httpcore's HttpEntityEnclosingRequest under the name the code uses. Only its HttpRequest
// part can be the real type: the code names the two members getEntityBody and expectsContinue (its
// getEntity is already BaseHttpRequest's RequestConfig getter, i.e. HttpRequestBase.getConfig), and
// the class has no setEntity, so the real interface itself cannot be implemented.
package net.jalvovia.core;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;

public interface EnclosingRequest extends HttpRequest {
    /** HttpEntityEnclosingRequest.getEntity */
    HttpEntity getEntityBody();

    /** HttpEntityEnclosingRequest.expectContinue */
    boolean expectsContinue();
}
