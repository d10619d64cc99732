/*
 * Builds a FlickrPhotoRepository when invoked with a scope and a parameters holder: the parameters
 * are ignored and the repository's FlickrService and RemoteConfigManager are taken from the scope.
 */
package app.di;

import ads.RemoteConfigManager;
import api.weather.FlickrService;
import app.flickr.FlickrPhotoRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util2.Reflection;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;

/**
 * Builds the FlickrPhotoRepository singleton. Both FlickrService
 * and RemoteConfigManager are resolved unqualified from the scope.
 */
public final class FlickrPhotoRepositoryDefinition extends Lambda implements Function2 {
    /**
     * A single shared instance serves every resolution, as the body keeps no state.
     */
    public static final FlickrPhotoRepositoryDefinition INSTANCE = new FlickrPhotoRepositoryDefinition();

    public FlickrPhotoRepositoryDefinition() {
        // 2 is the arity of invoke: the scope and the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object single, Object it) {
        // These casts throw ClassCastException if the arguments are not a Scope and a
        // ParametersHolder.
        Scope scope = (Scope) single;
        ParametersHolder holder = (ParametersHolder) it;
        q7_2.h(scope, "$this$single");
        q7_2.h(holder, "it");
        // FlickrService is resolved before RemoteConfigManager, since Java evaluates arguments
        // left to right; if either lookup throws, no repository is built.
        return new FlickrPhotoRepository(
                (FlickrService) scope.get(Reflection.getOrCreateKotlinClass(FlickrService.class), null, null),
                (RemoteConfigManager) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigManager.class),
                        null, null));
    }
}
