package network;

import chain.InterceptorChain;

import http.Interceptor;
import http.Request;
import http.Response;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        InterceptorChain interceptorChain = (InterceptorChain) chain;
        Request request = interceptorChain.request;
        // The host must match exactly, so subdomains keep their own User-Agent. All other requests
        // pass through unchanged.
        if (Intrinsics.areEqual(request.url.host, "api.accuweather.com")) {
            Request.Builder builder = new Request.Builder(request);
            builder.header("User-Agent", "AccuWeather AccuKotlinSDK Web Request Client/1.0 Google-HTTP-Java-Client/1.36.0 (gzip)");
            request = builder.build();
        }
        // Proceeds with the chain's own transmitter and exchange; only the request may differ.
        return interceptorChain.proceed(request, interceptorChain.transmitter, interceptorChain.exchange);
    }
}
