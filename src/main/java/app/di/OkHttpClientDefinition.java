/*
 * Koin single definition that builds the OkHttpClient. It gets a Context through
 * DefinitionResolver, adds three interceptors in a fixed order, and attaches a disk cache in the
 * app's cache directory.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import android.content.Context;

import mh.p_2;
import network.UserAgentInterceptor;
import app.util2.i_2;
import ads.internal.q7_2;

public final class OkHttpClientDefinition extends i_2 implements p_2 {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    public OkHttpClientDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Context context = (Context) DefinitionResolver.resolve((Scope) receiver, "$this$single", (ParametersHolder) argument, "it", Context.class, null, null);
        // Touches the module so that its class is initialized
        Module module = CoreModule.coreModule;
        // The Context must be non-null here, because both the Chucker interceptor and the cache
        // directory depend on it.
        q7_2.h(context, "context");
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so Chucker is outermost. It
        // records each request before the two later interceptors run, and it sees the response
        // they finally return.
        com.chuckerteam.chucker.api.ChuckerInterceptor contextInterceptor = new com.chuckerteam.chucker.api.ChuckerInterceptor(context);
        clientBuilder.addInterceptor(contextInterceptor);
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
        clientBuilder.addInterceptor(userAgentInterceptor);
        // Added last, so it is the innermost application interceptor and runs closest to the
        // network call.
        clientBuilder.addInterceptor(new network.StubRoutingInterceptor());
        // 25 MB cache in the app's cache directory
        clientBuilder.cache(new okhttp3.Cache(context.getCacheDir(), 26214400L));
        // Each call builds a separate client with its own settings. Sharing one instance depends
        // on how the container registers this definition.
        return clientBuilder.build();
    }
}
