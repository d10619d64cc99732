/*
 * Moves the schema from version 1 to 2: it creates the holiday table, adds a wallpaper_images text
 * column to pokemon, then reads the asset script sql/pokemon_wallpaper_images.sql and runs it
 * piece by piece against the same database. The ALTER comes before the script in this one pass, so
 * the script's statements can use the new column.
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

public final class Migration1To2 extends Migration {
    /**
     * Read only in migrate, to load the asset script.
     */
    public final Context context;

    public Migration1To2(Context context) {
        super(1, 2);
        this.context = context;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("CREATE TABLE IF NOT EXISTS `holiday` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `country` TEXT NOT NULL, `date` TEXT NOT NULL, `year` INTEGER NOT NULL)");
        // Existing rows receive the empty-string default, which SQLite requires when a NOT NULL
        // column is added to a table that may already hold rows.
        database.execSQL("ALTER TABLE `pokemon` ADD COLUMN `wallpaper_images` TEXT NOT NULL DEFAULT \"\"");
        // Runs every non-blank statement of the bundled SQL script.
        Iterable statements = StringsKt.split(ContextExtKt.readAssetText(this.context, "sql/pokemon_wallpaper_images.sql"), new String[]{";"}, false, 0);
        // The split is on every semicolon with no limit, so "A; B;\n" yields "A", " B" and "\n",
        // and this filter drops the trailing blank piece; a semicolon inside a quoted value in the
        // script would also split a statement.
        ArrayList nonBlankStatements = new ArrayList();
        for (Object statement : statements) {
            if (!StringsKt.isBlank((String) statement)) {
                nonBlankStatements.add(statement);
            }
        }
        for (Object statement : nonBlankStatements) {
            // Each piece is compiled and run as its own statement. close can throw IOException,
            // which is rethrown unchecked so migrate keeps its signature and the migration stops.
            try (SupportSQLiteStatement compiled = database.compileStatement((String) statement)) {
                compiled.execute();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
