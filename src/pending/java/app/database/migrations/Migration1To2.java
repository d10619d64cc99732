package app.database.migrations;

import android.content.Context;

import java.util.ArrayList;

import ads.internal.Intrinsics;

import app.ext.ContextExtKt;
import migration.SchemaMigration;
import sqlite.SqlDatabase;
import text.regex.StringHelper;
import text.regex.StringSplitter;

/**
 * Moves the schema from version 1 to 2: adds the holiday table and the wallpaper_images column,
 * then runs a bundled script.
 */
public final class Migration1To2 extends SchemaMigration {
    public final Context context;

    public Migration1To2(Context context) {
        super(1, 2);
        this.context = context;
    }

    @Override
    public void migrate(SqlDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("CREATE TABLE IF NOT EXISTS `holiday` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `country` TEXT NOT NULL, `date` TEXT NOT NULL, `year` INTEGER NOT NULL)");
        // The empty default lets existing pokemon rows meet NOT NULL.
        database.execSQL("ALTER TABLE `pokemon` ADD COLUMN `wallpaper_images` TEXT NOT NULL DEFAULT \"\"");
        // Runs every non-blank statement of the bundled SQL script.
        Iterable statements = StringSplitter.split(ContextExtKt.readAssetText(this.context, "sql/pokemon_wallpaper_images.sql"), new String[]{";"}, false, 0, 6);
        // Every semicolon ends a statement, so the script must not hold ';' inside a quoted value.
        ArrayList nonBlankStatements = new ArrayList();
        for (Object statement : statements) {
            if (!StringHelper.isBlank((String) statement)) {
                nonBlankStatements.add(statement);
            }
        }
        for (Object statement : nonBlankStatements) {
            database.compileStatement((String) statement).execute();
        }
    }
}
