package network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Routes every request to the stub server (stubs/stubserver/StubServer) when the system property
 * galretor.stub.url names one, e.g. http://127.0.0.1:8765: the scheme, host and port become the
 * setting's, the original host becomes the first path segment, and path and query are kept, so
 * https://api.waqi.info/feed/geo:1.0;2.0/?token=t goes to http://127.0.0.1:8765/api.waqi.info/feed/geo:1.0;2.0/?token=t.
 * Without the property the request goes to the host it names.
 */
public final class StubRoutingInterceptor implements Interceptor {
    public static final String PROPERTY = "galretor.stub.url";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String setting = System.getProperty(PROPERTY);
        HttpUrl stub = setting == null ? null : HttpUrl.parse(setting);
        if (stub == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        HttpUrl routed = new HttpUrl.Builder().scheme(stub.scheme()).host(stub.host()).port(stub.port())
                .encodedPath("/" + url.host() + url.encodedPath()).encodedQuery(url.encodedQuery()).build();
        return chain.proceed(request.newBuilder().url(routed).build());
    }
}
