/*
 * Moves the schema from version 4 to 5: it blanks wallpaper_images on every pokemon row, creates
 * the pokemon_wallpaper table tied to pokemon by a foreign key, and then runs the asset script
 * sql/pokemon_wallpapers.sql one insert at a time. The table is created before the script runs, so
 * the script's inserts have a table to land in.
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

public final class Migration4To5 extends Migration {
    public final Context context;

    public Migration4To5(Context context) {
        super(4, 5);
        this.context = context;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // With no WHERE clause this resets the column on all rows, including values the version-2
        // script wrote.
        database.execSQL("UPDATE `pokemon` SET `wallpaper_images` = \"\"");
        database.execSQL("CREATE TABLE IF NOT EXISTS `pokemon_wallpaper` (`id` INTEGER NOT NULL, `pokemon_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `primary_color` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`pokemon_id`) REFERENCES `pokemon`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // Runs every non-blank statement of the bundled SQL script.
        Iterable statements = StringsKt.split(ContextExtKt.readAssetText(this.context, "sql/pokemon_wallpapers.sql"), new String[]{";"}, false, 0);
        // As in the other script-driven migrations, the text is split on every semicolon, and
        // pieces made only of whitespace, such as the text after the final semicolon, are dropped.
        ArrayList nonBlankStatements = new ArrayList();
        for (Object statement : statements) {
            if (!StringsKt.isBlank((String) statement)) {
                nonBlankStatements.add(statement);
            }
        }
        for (Object statement : nonBlankStatements) {
            try (SupportSQLiteStatement compiled = database.compileStatement((String) statement)) {
                // executeInsert is used, so each piece is expected to be an INSERT; the row id it
                // returns is not kept. An exception here leaves migrate and stops the migration.
                compiled.executeInsert();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
