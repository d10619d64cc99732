/*
 * Declares the callbacks AbstractHttpRequest receives for response headers and body.
 */
package net.jalvovia.request;

import org.apache.http.conn.ConnectionReleaseTrigger;
import org.apache.http.conn.ClientConnectionRequest;

@Deprecated
public interface HttpResponseListener {

    void onResponseHeaders(ClientConnectionRequest message);

    void onResponseBody(ConnectionReleaseTrigger message);

}
