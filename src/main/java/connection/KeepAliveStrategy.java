/*
 * Decides whether an HTTP connection may be reused after a response. First the body's end must be
 * findable: a Transfer-Encoding header must be exactly chunked, and otherwise a response that may
 * carry a body needs one parseable, non-negative Content-Length. Then the Connection tokens, or
 * the Proxy-Connection tokens when Connection is absent, are scanned: Close refuses reuse and
 * Keep-Alive grants it. With neither token, reuse is allowed from HTTP/1.1 upward.
 */
package connection;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;

import org.apache.http.message.BasicTokenIterator;

import org.apache.http.protocol.HttpContext;

public class KeepAliveStrategy implements ConnectionReuseStrategy {
  public boolean keepAlive(HttpResponse response, HttpContext context) {
    boolean keepAliveToken;
    ProtocolVersion protocolVersion = response.getStatusLine().getProtocolVersion();
    Header transferEncoding = response.getFirstHeader("Transfer-Encoding");
    if (transferEncoding != null) {
      // The whole header value is compared, so a list such as gzip, chunked also returns false.
      if (!"chunked".equalsIgnoreCase(transferEncoding.getValue())) {
        return false;
      }
    } else {
      int statusCode = response.getStatusLine().getStatusCode();
      // Responses that may carry a body need exactly one valid Content-Length.
      if (statusCode >= 200
          && statusCode != 204
          && statusCode != 304
          && statusCode != 205) {
        Header[] headers = response.getHeaders("Content-Length");
        if (headers.length != 1) {
          return false;
        }
        Header header = headers[0];
        try {
          // Non-numeric text throws NumberFormatException and so refuses reuse, and so does a
          // value beyond the int range.
          int contentLength = Integer.parseInt(header.getValue());
          if (contentLength < 0) {
            return false;
          }
        } catch (NumberFormatException ignored) {
          return false;
        }
      }
    }
    HeaderIterator headerIterator = response.headerIterator("Connection");
    if (!headerIterator.hasNext()) {
      headerIterator = response.headerIterator("Proxy-Connection");
    }
    if (headerIterator.hasNext()) {
      try {
        BasicTokenIterator tokenIterator = new BasicTokenIterator(headerIterator);
        keepAliveToken = false;
        while (tokenIterator.hasNext()) {
          String token = tokenIterator.nextToken();
          // Close wins over Keep-Alive whatever their order, because it returns at once while
          // Keep-Alive only sets a flag.
          if ("Close".equalsIgnoreCase(token)) {
            return false;
          }
          if ("Keep-Alive".equalsIgnoreCase(token)) {
            keepAliveToken = true;
          }
        }
      } catch (ParseException ignored) {
        // A malformed token list refuses reuse.
        return false;
      }
    } else {
      keepAliveToken = false;
    }
    if (keepAliveToken) {
      return true;
    }
    // Example: an HTTP/1.0 response with a valid Content-Length and no Connection header returns
    // false, while the same response as HTTP/1.1 returns true.
    return !protocolVersion.lessEquals(HttpVersion.HTTP_1_0);
  }
}
