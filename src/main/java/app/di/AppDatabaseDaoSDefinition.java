/*
 * Provides the result of AppDatabase.s(): m resolves the AppDatabase, the type
 * GalreTorDatabaseDefinition builds, through DefinitionResolver and returns what s() gives back.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import com.valletec.galretor.db.AppDatabase;

import ads.internal.q7_2;

public final class AppDatabaseDaoSDefinition extends nh.i_2 implements mh.p_2 {
	public static final AppDatabaseDaoSDefinition INSTANCE = new AppDatabaseDaoSDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		AppDatabase appDatabase = (AppDatabase) DefinitionResolver.resolve((Scope) $this$single,
				"$this$single", (ParametersHolder) it, "it", AppDatabase.class, null, null);
		Module module = ModuleDefinitions.module;
		q7_2.h(appDatabase, "appDatabase");

		// Nothing is cached here; each run of m resolves the database again and calls s() on it.
		return appDatabase.s();
	}

	public AppDatabaseDaoSDefinition() {
		super(2);
	}
}
