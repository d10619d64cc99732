/*
 * Constructs the TimeZoneRepository for a Koin single. invoke casts its arguments to the Scope and
 * the ParametersHolder, then fetches three collaborators from the scope by Kotlin class.
 */
package app.di;

import ads.RemoteConfigManager;
import api.weather.TimeZoneDbService;
import app.flickr.TimeZoneRepository;
import app.timezone.db.ZoneLookupDao;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util2.Reflection;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;

/**
 * Builds the TimeZoneRepository singleton from
 * TimeZoneDbService, ZoneLookupDao and RemoteConfigManager. Each is resolved unqualified and
 * without parameters, in argument order.
 */
public final class TimeZoneRepositoryDefinition extends Lambda implements Function2 {
    public static final TimeZoneRepositoryDefinition INSTANCE = new TimeZoneRepositoryDefinition();

    public TimeZoneRepositoryDefinition() {
        // Arity 2 tells the Lambda base that invoke takes the receiver scope and the parameters
        // holder.
        super(2);
    }

    @Override
    public final Object invoke(Object single, Object it) {
        Scope scope = (Scope) single;
        ParametersHolder holder = (ParametersHolder) it;
        q7_2.h(scope, "$this$single");
        q7_2.h(holder, "it");
        // The holder is never consulted, so parameters passed at resolution are ignored. If any
        // lookup throws, no repository is built.
        return new TimeZoneRepository(
                (TimeZoneDbService) scope.get(Reflection.getOrCreateKotlinClass(TimeZoneDbService.class), null, null),
                (ZoneLookupDao) scope.get(Reflection.getOrCreateKotlinClass(ZoneLookupDao.class), null, null),
                (RemoteConfigManager) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, null));
    }
}
