/*
 * Rewrites the User-Agent header of requests to one fixed host and passes all other requests on
 * unchanged.
 */
package network;



import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain interceptorChain = chain;
        Request request = interceptorChain.request();
        // The host must match exactly, so subdomains and other hosts keep their original headers.
        if (Intrinsics.areEqual(request.url().host(), "api.accuweather.com")) {
            Request.Builder builder = request.newBuilder();
            // header() replaces any User-Agent the request already had, instead of adding a second
            // one.
            builder.header("User-Agent", "AccuWeather AccuKotlinSDK Web Request Client/1.0 Google-HTTP-Java-Client/1.36.0 (gzip)");
            request = builder.build();
        }
        return interceptorChain.proceed(request);
    }
}
