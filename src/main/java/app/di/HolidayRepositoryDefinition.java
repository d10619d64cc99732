/*
 * Supplies the Koin single definition that builds HolidayRepository. invoke casts its two
 * arguments to the receiving Scope and to the ParametersHolder, then resolves the repository's six
 * constructor dependencies from that scope by Kotlin class. The holder is cast but never read, so
 * any parameters a caller passes have no effect. The shared INSTANCE has no fields, so one object
 * can serve every use.
 */
package app.di;

import android.location.Geocoder;

import ads.FeatureFlagManager;
import ads.RandomStringGenerator;
import api.weather.GalreTorService;
import app.flickr.HolidayRepository;
import app.flickr.WikipediaRepository;
import app.holiday.dao.HolidayDao;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util2.Reflection;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;

/**
 * Builds the HolidayRepository singleton. It uses six
 * unqualified scope lookups and no parameters.
 */
public final class HolidayRepositoryDefinition extends Lambda implements Function2 {
    public static final HolidayRepositoryDefinition INSTANCE = new HolidayRepositoryDefinition();

    public HolidayRepositoryDefinition() {
        // Arity 2 matches Function2, whose invoke takes the receiver scope and the parameters
        // holder.
        super(2);
    }

    @Override
    public final Object invoke(Object single, Object it) {
        Scope scope = (Scope) single;
        // The holder is only cast here; no value is ever taken from it.
        ParametersHolder holder = (ParametersHolder) it;
        q7_2.h(scope, "$this$single");
        q7_2.h(holder, "it");
        // Lookups run in argument order, and the first type with no definition aborts
        // construction. The Geocoder is the shared singleton from GeocoderDefinition.
        return new HolidayRepository(
                (Geocoder) scope.get(Reflection.getOrCreateKotlinClass(Geocoder.class), null, null),
                (GalreTorService) scope.get(Reflection.getOrCreateKotlinClass(GalreTorService.class), null,
                        null),
                (HolidayDao) scope.get(Reflection.getOrCreateKotlinClass(HolidayDao.class), null, null),
                (WikipediaRepository) scope.get(Reflection.getOrCreateKotlinClass(WikipediaRepository.class), null,
                        null),
                (FeatureFlagManager) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlagManager.class), null,
                        null),
                (RandomStringGenerator) scope.get(Reflection.getOrCreateKotlinClass(RandomStringGenerator.class),
                        null, null)
        );
    }
}
