package app.di;

import com.valletec.galretor.db.AppDatabase;

import ads.internal.q7_2;

/**
 * Returns the DAO from AppDatabase.p(); AppDatabase is resolved from the container first, so it
 * must be defined there too.
 */
public final class AppDatabaseDaoPDefinition extends nh.i_2 implements mh.p_2 {
	public static final AppDatabaseDaoPDefinition INSTANCE = new AppDatabaseDaoPDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		AppDatabase appDatabase = (AppDatabase) DefinitionResolver.resolve((nj.a_2) $this$single,
				"$this$single", (kj.a_2) it, "it", AppDatabase.class, null, null);
		jj.a_2 module = ModuleDefinitions.module;
		q7_2.h(appDatabase, "appDatabase");

		return appDatabase.p();
	}

	public AppDatabaseDaoPDefinition() {
		super(2);
	}
}
