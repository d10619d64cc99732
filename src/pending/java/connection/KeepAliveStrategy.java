package connection;

import http.ConnectionReuseStrategy;
import http.Header;
import http.HeaderIterator;
import http.HttpResponse;
import http.HttpVersion;
import http.ParseException;
import http.ProtocolVersion;

import message.BasicTokenIterator;

import protocol.HttpContext;

/**
 * Decides whether a connection can be reused, based on body framing and the Connection tokens.
 */
public class KeepAliveStrategy implements ConnectionReuseStrategy {
  public boolean keepAlive(HttpResponse response, HttpContext context) {
    boolean keepAliveToken;
    ProtocolVersion protocolVersion = response.B().a();
    Header transferEncoding = response.t("Transfer-Encoding");
    if (transferEncoding != null) {
      // Any Transfer-Encoding other than chunked rules out reuse.
      if (!"chunked".equalsIgnoreCase(transferEncoding.getValue())) {
        return false;
      }
    } else {
      int statusCode = response.B().b();
      // Responses that may carry a body need exactly one valid Content-Length.
      if (statusCode >= 200
          && statusCode != 204
          && statusCode != 304
          && statusCode != 205) {
        Header[] headers = response.A("Content-Length");
        if (headers.length != 1) {
          return false;
        }
        Header header = headers[0];
        try {
          // A value beyond the int range, such as 3000000000, throws here and rules out reuse.
          int contentLength = Integer.parseInt(header.getValue());
          if (contentLength < 0) {
            return false;
          }
        } catch (NumberFormatException ignored) {
          return false;
        }
      }
    }
    HeaderIterator headerIterator = response.o("Connection");
    // Proxy-Connection is read only when no Connection header is present.
    if (!headerIterator.hasNext()) {
      headerIterator = response.o("Proxy-Connection");
    }
    if (headerIterator.hasNext()) {
      try {
        BasicTokenIterator tokenIterator = new BasicTokenIterator(headerIterator);
        keepAliveToken = false;
        while (tokenIterator.hasNext()) {
          String token = tokenIterator.d();
          // Close wins even when Keep-Alive appears earlier in the same header.
          if ("Close".equalsIgnoreCase(token)) {
            return false;
          }
          if ("Keep-Alive".equalsIgnoreCase(token)) {
            keepAliveToken = true;
          }
        }
      } catch (ParseException ignored) {
        return false;
      }
    } else {
      keepAliveToken = false;
    }
    if (keepAliveToken) {
      return true;
    }
    // With no Keep-Alive token, the result rests on the protocol version check alone.
    return !protocolVersion.b(HttpVersion.t);
  }
}
