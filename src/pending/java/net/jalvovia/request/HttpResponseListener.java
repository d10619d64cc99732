package net.jalvovia.request;

import net.jalvovia.response.ResponseBody;
import net.jalvovia.response.ResponseHeaders;

/**
 * Callbacks for response headers and body, deprecated along with their implementations below.
 */
@Deprecated
public interface HttpResponseListener {

    void onResponseHeaders(ResponseHeaders message);

    void onResponseBody(ResponseBody message);

}
