/*
 * Builds the Room AppDatabase that the AppDatabaseDao definitions resolve: it takes the Context,
 * creates a builder, registers eight migrations and a downgrade policy, then builds. Room opens
 * the file lazily, so a missing upgrade step shows up when the database is first used, not here.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import android.content.Context;

import com.valletec.galretor.db.AppDatabase;

import java.util.Arrays;

import app.database.migrations.Migration1To2;
import app.database.migrations.Migration2To3;
import app.database.migrations.Migration3To4;
import app.database.migrations.Migration4To5;
import app.database.migrations.Migration5To6;
import app.database.migrations.Migration6To7;
import app.database.migrations.Migration7To8;
import app.database.migrations.Migration8To9;
import ads.internal.q7_2;

/**
 * Builds the AppDatabase stored in the file galretor.db, seeded from the bundled asset file
 * named below.
 */
public final class GalreTorDatabaseDefinition extends nh.i_2 implements mh.p_2 {
	public static final GalreTorDatabaseDefinition INSTANCE = new GalreTorDatabaseDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Context context = (Context) DefinitionResolver.resolve((Scope) $this$single, "$this$single", (ParametersHolder) it, "it",
				Context.class, null, null);
		Module module = ModuleDefinitions.module;
		q7_2.h(context, "context");
		androidx.room.RoomDatabase.Builder<AppDatabase> builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, "galretor.db");
		// Prepackaged database copied from the assets on first creation
		builder.createFromAsset("database/galretor.db");
		q7_2.h(context, "context");
		// Arrays.copyOf with length 8 keeps all eight entries; four of the migrations take the
		// context. Room matches migrations by their start and end versions, so their order in the
		// array does not matter.
		builder.addMigrations(Arrays.copyOf(
				new androidx.room.migration.Migration[] { new Migration1To2(context), new Migration2To3(), new Migration3To4(), new Migration4To5(context),
						new Migration5To6(context), new Migration6To7(context), new Migration7To8(),
						new Migration8To9() }, 8));
		// When the stored version is higher than the app's, Room drops and recreates the database
		// instead of failing.
		builder.fallbackToDestructiveMigrationOnDowngrade();
		return builder.build();
	}

	public GalreTorDatabaseDefinition() {
		super(2);
	}
}
