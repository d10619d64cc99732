/*
 * Builds a Retrofit.Builder that already has the OkHttpClient and a Moshi JSON converter but no
 * base URL. It returns the builder unbuilt, so each service definition can set its own base URL
 * through RetrofitServiceFactory.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import mh.p_2;
import app.util2.i_2;
import ads.internal.q7_2;

public final class RetrofitBuilderDefinition extends i_2 implements p_2 {
    public static final RetrofitBuilderDefinition INSTANCE = new RetrofitBuilderDefinition();

    public RetrofitBuilderDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        // The OkHttpClient comes through DefinitionResolver, labelled as a factory definition, and
        // is shared with every Retrofit instance later built from this builder.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) DefinitionResolver.resolve((Scope) receiver, "$this$factory", (ParametersHolder) argument, "it", okhttp3.OkHttpClient.class, null, null);
        // Touches the module so that its class is initialized
        Module module = CoreModule.coreModule;
        q7_2.h(client, "client");
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        retrofitBuilder.client(client);
        com.squareup.moshi.Moshi.Builder jsonBuilder = new com.squareup.moshi.Moshi.Builder();
        // A fresh default Moshi is created here. Adapters registered on the Moshi that
        // ConverterDefinition provides do not affect Retrofit's JSON parsing.
        com.squareup.moshi.Moshi json = jsonBuilder.build();
        retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(json);
        retrofitBuilder.addConverterFactory(converterFactory);
        // The builder is returned unbuilt and without a base URL. Calling build on it before
        // baseUrl is set makes Retrofit throw IllegalStateException.
        return retrofitBuilder;
    }
}
