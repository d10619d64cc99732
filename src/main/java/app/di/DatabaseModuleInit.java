/*
 * Module declaration that registers eight root-scope singletons: the AppDatabase and seven DAO
 * types. Each entry pairs a stateless definition object with a BeanDefinition keyed by its primary
 * type. DefinitionRegistrar.register adds each one to the module and returns its
 * SingleInstanceFactory. When the module is marked createdAtStart, that factory is also queued as
 * an eager instance. The Module passed in is changed in place, so the return value carries none of
 * the results.
 */
package app.di;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.module.Module;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.BeanDefinition;
import com.valletec.galretor.db.AppDatabase;

import address.dao.AddressDao;
import app.holiday.dao.HolidayDao;
import app.pokemon2.ApiResponseDao;
import app.pokemon2.PokemonDao;
import app.pokemon2.PokemonWallpaperLikeDao;
import app.pokemon2.WallpaperDao;
import app.timezone.db.ZoneLookupDao;
import mh.l_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;

/**
 * Passed to ModuleDSLKt.module by ModuleDefinitions. Koin calls o once, on the Module it has just
 * created.
 */
public final class DatabaseModuleInit extends i_2 implements l_2 {
    public static final DatabaseModuleInit INSTANCE = new DatabaseModuleInit();

    public DatabaseModuleInit() {
        super(1);
    }

    @Override
    public Object o(Object argument) {
        // From ModuleDefinitions the module is created with createdAtStart set to false. For that
        // module, every eager-instance branch below is skipped.
        Module module = (Module) argument;
        q7_2.h(module, "$this$module");
        GalreTorDatabaseDefinition appDatabaseDefinition = GalreTorDatabaseDefinition.INSTANCE;
        // All eight beans share the Singleton kind. Each one gets at most one instance per Koin
        // application.
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        // Every bean is bound to the root scope qualifier, so any scope that falls back to the
        // root can resolve them.
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // An empty secondary-type list means each bean can be found only by its exact primary
        // type, not by a supertype.
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        // The null second argument is the named qualifier. Lookups therefore match on type and
        // root scope alone, the same way the definitions' scope.get calls with a null qualifier
        // find them.
        BeanDefinition appDatabaseBean = new BeanDefinition<>(qualifier, s_2.a(AppDatabase.class), null, appDatabaseDefinition, kind, emptyList);
        // The index key is built from the primary type, the null qualifier and the root scope
        // qualifier. A second registration of AppDatabase in this scope would produce the same
        // key.
        SingleInstanceFactory appDatabaseFactory = DefinitionRegistrar.register(appDatabaseBean, module, BeanDefinitionKt.indexKey(appDatabaseBean.getPrimaryType(), null, qualifier), false);
        // Eager factories are built when Koin starts instead of on first request. This happens
        // only for modules created with createdAtStart true.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(appDatabaseFactory);
        }
        // Registration order does not set creation order. With createdAtStart false, each
        // singleton is built lazily the first time something requests it.
        AppDatabaseDaoPDefinition pokemonDaoDefinition = AppDatabaseDaoPDefinition.INSTANCE;
        BeanDefinition pokemonDaoBean = new BeanDefinition<>(qualifier, s_2.a(PokemonDao.class), null, pokemonDaoDefinition, kind, emptyList);
        SingleInstanceFactory pokemonDaoFactory = DefinitionRegistrar.register(pokemonDaoBean, module, BeanDefinitionKt.indexKey(pokemonDaoBean.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(pokemonDaoFactory);
        }
        // Follows the same pattern as the AppDatabase entry: a root-scope singleton with no
        // qualifier and no secondary types.
        AppDatabaseDaoQDefinition addressDaoDefinition = AppDatabaseDaoQDefinition.INSTANCE;
        BeanDefinition addressDaoBean = new BeanDefinition<>(qualifier, s_2.a(AddressDao.class), null, addressDaoDefinition, kind, emptyList);
        SingleInstanceFactory addressDaoFactory = DefinitionRegistrar.register(addressDaoBean, module, BeanDefinitionKt.indexKey(addressDaoBean.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(addressDaoFactory);
        }
        AppDatabaseDaoRDefinition holidayDaoDefinition = AppDatabaseDaoRDefinition.INSTANCE;
        BeanDefinition holidayDaoBean = new BeanDefinition<>(qualifier, s_2.a(HolidayDao.class), null, holidayDaoDefinition, kind, emptyList);
        SingleInstanceFactory holidayDaoFactory = DefinitionRegistrar.register(holidayDaoBean, module, BeanDefinitionKt.indexKey(holidayDaoBean.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(holidayDaoFactory);
        }
        // ZoneLookupDao is registered the same way. Any later definition with this primary type in
        // the root scope produces the same index key.
        AppDatabaseDaoSDefinition zoneLookupDaoDefinition = AppDatabaseDaoSDefinition.INSTANCE;
        BeanDefinition zoneLookupDaoBean = new BeanDefinition<>(qualifier, s_2.a(ZoneLookupDao.class), null, zoneLookupDaoDefinition, kind, emptyList);
        SingleInstanceFactory zoneLookupDaoFactory = DefinitionRegistrar.register(zoneLookupDaoBean, module, BeanDefinitionKt.indexKey(zoneLookupDaoBean.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(zoneLookupDaoFactory);
        }
        AppDatabaseDaoTDefinition wallpaperDaoDefinition = AppDatabaseDaoTDefinition.INSTANCE;
        BeanDefinition wallpaperDaoBean = new BeanDefinition<>(qualifier, s_2.a(WallpaperDao.class), null, wallpaperDaoDefinition, kind, emptyList);
        SingleInstanceFactory wallpaperDaoFactory = DefinitionRegistrar.register(wallpaperDaoBean, module, BeanDefinitionKt.indexKey(wallpaperDaoBean.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(wallpaperDaoFactory);
        }
        AppDatabaseDaoUDefinition apiResponseDaoDefinition = AppDatabaseDaoUDefinition.INSTANCE;
        BeanDefinition apiResponseDaoBean = new BeanDefinition<>(qualifier, s_2.a(ApiResponseDao.class), null, apiResponseDaoDefinition, kind, emptyList);
        SingleInstanceFactory apiResponseDaoFactory = DefinitionRegistrar.register(apiResponseDaoBean, module, BeanDefinitionKt.indexKey(apiResponseDaoBean.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(apiResponseDaoFactory);
        }
        // This is the last of the eight registrations. Adding a new DAO means repeating this
        // four-step block with its own definition object and class.
        AppDatabaseDaoVDefinition wallpaperLikeDaoDefinition = AppDatabaseDaoVDefinition.INSTANCE;
        BeanDefinition wallpaperLikeDaoBean = new BeanDefinition<>(qualifier, s_2.a(PokemonWallpaperLikeDao.class), null, wallpaperLikeDaoDefinition, kind, emptyList);
        SingleInstanceFactory wallpaperLikeDaoFactory = DefinitionRegistrar.register(wallpaperLikeDaoBean, module, BeanDefinitionKt.indexKey(wallpaperLikeDaoBean.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(wallpaperLikeDaoFactory);
        }
        // Returns the constant dh.n_2.a as the declaration's result. All the real output is the
        // registrations already stored on the module.
        return dh.n_2.a;
    }
}
