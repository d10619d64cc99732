/*
 * Performs one HTTPS GET: buildUrl appends params to url as a query string, and execute opens the
 * connection with the headers map, reads the whole body as UTF-8 and wraps the status code and
 * body in a d1_2. The headers map is final but mutable, so callers add entries before execute. A
 * finally block releases the stream and connection whether the read succeeds or throws.
 */
package net.jalvovia;

import android.util.Log;

import b8.d1_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    public final Map<String, String> headers;
    public final Map<String, String> params;
    public final String url;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Pairs join in the map's iteration order, and a null value gives key= with nothing after it:
     * base /p with {a=1, b=null} gives /p?a=1&b= in whatever order the map yields.
     */
    public final String buildUrl(String baseUrl, Map<String, String> queryParams) {
        Map.Entry<String, String> entry;
        StringBuilder paramsBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
        // The first pair gets no separator, and the loop below prefixes "&" to each later one.
        if (iterator.hasNext()) {
            entry = iterator.next();
            paramsBuilder.append(entry.getKey());
            paramsBuilder.append("=");
            paramsBuilder.append(entry.getValue() != null ? entry.getValue() : "");
        }

        while (iterator.hasNext()) {
            entry = iterator.next();
            paramsBuilder.append("&");
            paramsBuilder.append(entry.getKey());
            paramsBuilder.append("=");
            paramsBuilder.append(entry.getValue() != null ? entry.getValue() : "");
        }

        String queryString = paramsBuilder.toString();
        // Empty params leave the base as it is, so no trailing ? appears.
        if (queryString.isEmpty()) {
            return baseUrl;
        }
        // A base that already has a query gets "&" unless it ends with one: /p?x=1 plus a=1 gives
        // /p?x=1&a=1, and /p?x=1& gives the same.
        if (baseUrl.contains("?")) {
            if (!baseUrl.endsWith("&")) {
                queryString = "&" + queryString;
            }
            return baseUrl + queryString;
        }
        return baseUrl + "?" + queryString;
    }

    public d1_2 execute() throws IOException {
        int responseCode;
        String buildUrl;
        String finalUrl = buildUrl(this.url, this.params);
        // Level 2 is Log.VERBOSE, so the URL is logged only when verbose logging is on for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "GET Request URL: " + finalUrl, (Throwable) null);
        }

        URL url = new URL(finalUrl);
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        try {
            // The cast needs an https URL, since an http one yields a connection that isn't an
            // HttpsURLConnection and fails with ClassCastException.
            connection = (HttpsURLConnection) url.openConnection();
            // The 10000 ms timeouts bound both connecting and reading, and a timeout surfaces as
            // an IOException.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();
            responseCode = connection.getResponseCode();
            // getInputStream throws IOException for error statuses such as 404, so those responses
            // leave execute as exceptions instead of a d1_2.
            inputStream = connection.getInputStream();

            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads 8192-char chunks until read returns -1, appending only charsRead
                // characters each time so leftover buffer contents never enter the body.
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                int charsRead;
                while ((charsRead = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, charsRead);
                }
                buildUrl = builder.toString();
            } else {
                buildUrl = null;
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        // buildUrl holds the body text here, or null when no stream came back.
        return new d1_2(responseCode, buildUrl, 1);
    }
}
