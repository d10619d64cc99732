/*
 * Sets a base URL on a Retrofit.Builder, builds it, and returns the proxy that Retrofit creates
 * for the service interface.
 */
package app.di;

import ads.internal.q7_2;

public final class RetrofitServiceFactory {
    public static Object createService(retrofit2.Retrofit.Builder retrofitBuilder, String parameterName, String baseUrl, Class serviceClass, String expression) {
        q7_2.h(retrofitBuilder, parameterName);
        // Retrofit throws IllegalArgumentException if the URL cannot be parsed or if its path does
        // not end in '/'.
        retrofitBuilder.baseUrl(baseUrl);
        Object service = retrofitBuilder.build().create(serviceClass);
        q7_2.g(service, expression);
        return service;
    }
}
