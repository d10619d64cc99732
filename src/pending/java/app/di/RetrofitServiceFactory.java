package app.di;

import ads.internal.q7_2;

public final class RetrofitServiceFactory {
    /**
     * parameterName and expression only label the q7_2 calls. baseUrl is applied before the
     * service is built.
     */
    public static Object createService(wj.z_2.b_2 retrofitBuilder, String parameterName, String baseUrl, Class serviceClass, String expression) {
        q7_2.h(retrofitBuilder, parameterName);
        retrofitBuilder.a(baseUrl);
        Object service = retrofitBuilder.b().b(serviceClass);
        q7_2.g(service, expression);
        return service;
    }
}
