/*
 * Moves the schema from version 5 to 6: it indexes pokemon_wallpaper by pokemon_id, creates the
 * pokemon_type table with its own pokemon_id foreign key and index, then runs the inserts in the
 * asset script sql/pokemon_types.sql. The table and its index are created first so that the
 * script's inserts have a target.
 */
package app.database.migrations;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.ext.ContextExtKt;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.text.StringsKt;

public final class Migration5To6 extends Migration {
    public final Context context;

    public Migration5To6(Context context) {
        super(5, 6);
        this.context = context;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // IF NOT EXISTS lets this step pass when the index is already present.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_pokemon_wallpaper_pokemon_id` ON `pokemon_wallpaper` (`pokemon_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `pokemon_type` (`id` INTEGER NOT NULL, `pokemon_id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`pokemon_id`) REFERENCES `pokemon`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_pokemon_type_pokemon_id` ON `pokemon_type` (`pokemon_id`)");
        // Runs every non-blank statement of the bundled SQL script.
        Iterable statements = StringsKt.split(ContextExtKt.readAssetText(this.context, "sql/pokemon_types.sql"), new String[]{";"}, false, 0);
        // Pieces come from splitting the script on every semicolon; whitespace-only pieces, such
        // as the text after the last semicolon, are skipped.
        ArrayList nonBlankStatements = new ArrayList();
        for (Object statement : statements) {
            if (!StringsKt.isBlank((String) statement)) {
                nonBlankStatements.add(statement);
            }
        }
        for (Object statement : nonBlankStatements) {
            // The statement is closed by hand in finally, so it is closed whether or not the
            // insert succeeds. An exception from close is discarded, while an exception from
            // executeInsert still propagates and stops the migration.
            SupportSQLiteStatement compiled = database.compileStatement((String) statement);
            try {
                compiled.executeInsert();
            } finally {
                try {
                    compiled.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
