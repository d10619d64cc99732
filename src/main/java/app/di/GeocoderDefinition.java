/*
 * Builds the Geocoder singleton from the Context that the scope resolves.
 */
package app.di;

import android.content.Context;
import android.location.Geocoder;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;

public final class GeocoderDefinition extends Lambda implements Function2 {
    public static final GeocoderDefinition INSTANCE = new GeocoderDefinition();

    public GeocoderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object single, Object it) {
        // Unlike most other definitions, this one resolves through DefinitionResolver, so the
        // argument check and the Context lookup happen in one call.
        Context context = (Context) DefinitionResolver.resolve((Scope) single, "$this$single", (ParametersHolder) it, "it", Context.class, null, null);
        Module module = AppModule.module;
        q7_2.h(context, "context");
        // Runs once per container because the binding is a singleton, so every consumer shares
        // this Geocoder.
        return new Geocoder(context);
    }
}
