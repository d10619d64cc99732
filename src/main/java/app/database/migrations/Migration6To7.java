/*
 * Moves the schema from version 6 to 7 by emptying pokemon_wallpaper and refilling it from the
 * asset script sql/pokemon_wallpapers_with_megas.sql, running each non-blank semicolon-separated
 * piece as an insert.
 */
package app.database.migrations;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.ext.ContextExtKt;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.text.StringsKt;

public final class Migration6To7 extends Migration {
    public final Context context;

    public Migration6To7(Context context) {
        super(6, 7);
        this.context = context;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Clearing first makes the script's rows replace the version-5 rows. Because id is a plain
        // primary key, an insert that reuses an id already in the table would fail with a
        // constraint error.
        database.execSQL("DELETE FROM `pokemon_wallpaper`");
        // Runs every non-blank statement of the bundled SQL script.
        Iterable statements = StringsKt.split(ContextExtKt.readAssetText(this.context, "sql/pokemon_wallpapers_with_megas.sql"), new String[]{";"}, false, 0);
        ArrayList nonBlankStatements = new ArrayList();
        for (Object statement : statements) {
            if (!StringsKt.isBlank((String) statement)) {
                nonBlankStatements.add(statement);
            }
        }
        for (Object statement : nonBlankStatements) {
            try (SupportSQLiteStatement compiled = database.compileStatement((String) statement)) {
                // A failing insert throws out of migrate and stops the migration partway through
                // the script.
                compiled.executeInsert();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
