package app.di;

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
 * Registers AppDatabase and seven DAO types as singletons. All eight share one qualifier, one kind
 * and one empty list.
 */
public final class DatabaseModuleInit extends i_2 implements l_2 {
    public static final DatabaseModuleInit INSTANCE = new DatabaseModuleInit();

    public DatabaseModuleInit() {
        super(1);
    }

    @Override
    public Object o(Object argument) {
        jj.a_2 module = (jj.a_2) argument;
        q7_2.h(module, "$this$module");
        // AppDatabase is registered first and every DAO follows it. Keep any new DAO below this
        // block.
        AppDatabaseDefinition appDatabaseDefinition = AppDatabaseDefinition.INSTANCE;
        // kind, registry, qualifier and emptyList are shared by all eight beans, so changing one
        // of them changes every registration below.
        fj.c_2 kind = fj.c_2.Singleton;
        mj.a_2 registry = mj.a_2.e;
        lj.b_2 qualifier = mj.a_2.f;
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        fj.a_2 appDatabaseBean = new fj.a_2<>(qualifier, s_2.a(AppDatabase.class), null, appDatabaseDefinition, kind, emptyList);
        // The key is built from this bean's own type and the shared qualifier. Two beans of the
        // same type here would therefore get matching keys.
        hj.d_2 appDatabaseFactory = DefinitionRegistrar.register(appDatabaseBean, module, d1.d_2.e(appDatabaseBean.b, null, qualifier), false);
        // Each registration repeats the same three steps: create the bean, register it, then add
        // it to module.b only while module.a is set. A new DAO needs all three.
        if (module.a) {
            module.b.add(appDatabaseFactory);
        }
        PokemonDaoDefinition pokemonDaoDefinition = PokemonDaoDefinition.INSTANCE;
        fj.a_2 pokemonDaoBean = new fj.a_2<>(qualifier, s_2.a(PokemonDao.class), null, pokemonDaoDefinition, kind, emptyList);
        hj.d_2 pokemonDaoFactory = DefinitionRegistrar.register(pokemonDaoBean, module, d1.d_2.e(pokemonDaoBean.b, null, qualifier), false);
        if (module.a) {
            module.b.add(pokemonDaoFactory);
        }
        AddressDaoDefinition addressDaoDefinition = AddressDaoDefinition.INSTANCE;
        fj.a_2 addressDaoBean = new fj.a_2<>(qualifier, s_2.a(AddressDao.class), null, addressDaoDefinition, kind, emptyList);
        hj.d_2 addressDaoFactory = DefinitionRegistrar.register(addressDaoBean, module, d1.d_2.e(addressDaoBean.b, null, qualifier), false);
        if (module.a) {
            module.b.add(addressDaoFactory);
        }
        HolidayDaoDefinition holidayDaoDefinition = HolidayDaoDefinition.INSTANCE;
        fj.a_2 holidayDaoBean = new fj.a_2<>(qualifier, s_2.a(HolidayDao.class), null, holidayDaoDefinition, kind, emptyList);
        hj.d_2 holidayDaoFactory = DefinitionRegistrar.register(holidayDaoBean, module, d1.d_2.e(holidayDaoBean.b, null, qualifier), false);
        if (module.a) {
            module.b.add(holidayDaoFactory);
        }
        ZoneLookupDaoDefinition zoneLookupDaoDefinition = ZoneLookupDaoDefinition.INSTANCE;
        fj.a_2 zoneLookupDaoBean = new fj.a_2<>(qualifier, s_2.a(ZoneLookupDao.class), null, zoneLookupDaoDefinition, kind, emptyList);
        hj.d_2 zoneLookupDaoFactory = DefinitionRegistrar.register(zoneLookupDaoBean, module, d1.d_2.e(zoneLookupDaoBean.b, null, qualifier), false);
        if (module.a) {
            module.b.add(zoneLookupDaoFactory);
        }
        WallpaperDaoDefinition wallpaperDaoDefinition = WallpaperDaoDefinition.INSTANCE;
        fj.a_2 wallpaperDaoBean = new fj.a_2<>(qualifier, s_2.a(WallpaperDao.class), null, wallpaperDaoDefinition, kind, emptyList);
        hj.d_2 wallpaperDaoFactory = DefinitionRegistrar.register(wallpaperDaoBean, module, d1.d_2.e(wallpaperDaoBean.b, null, qualifier), false);
        if (module.a) {
            module.b.add(wallpaperDaoFactory);
        }
        ApiResponseDaoDefinition apiResponseDaoDefinition = ApiResponseDaoDefinition.INSTANCE;
        fj.a_2 apiResponseDaoBean = new fj.a_2<>(qualifier, s_2.a(ApiResponseDao.class), null, apiResponseDaoDefinition, kind, emptyList);
        hj.d_2 apiResponseDaoFactory = DefinitionRegistrar.register(apiResponseDaoBean, module, d1.d_2.e(apiResponseDaoBean.b, null, qualifier), false);
        if (module.a) {
            module.b.add(apiResponseDaoFactory);
        }
        // This local is named wallpaperLikeDaoBean but registers PokemonWallpaperLikeDao, which is
        // a separate type from WallpaperDao above.
        PokemonWallpaperLikeDaoDefinition wallpaperLikeDaoDefinition = PokemonWallpaperLikeDaoDefinition.INSTANCE;
        fj.a_2 wallpaperLikeDaoBean = new fj.a_2<>(qualifier, s_2.a(PokemonWallpaperLikeDao.class), null, wallpaperLikeDaoDefinition, kind, emptyList);
        hj.d_2 wallpaperLikeDaoFactory = DefinitionRegistrar.register(wallpaperLikeDaoBean, module, d1.d_2.e(wallpaperLikeDaoBean.b, null, qualifier), false);
        if (module.a) {
            module.b.add(wallpaperLikeDaoFactory);
        }
        return dh.n_2.a;
    }
}
