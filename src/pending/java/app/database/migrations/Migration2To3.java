package app.database.migrations;

import ads.internal.Intrinsics;

import logging.Logger2;
import migration.SchemaMigration;
import sqlite.SqlDatabase;

/**
 * Moves the schema from version 2 to 3 by adding the timezone table.
 */
public final class Migration2To3 extends SchemaMigration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SqlDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.beginTransaction();
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `timezone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `zone_name` TEXT NOT NULL)");
        } catch (Exception e) {
            // Errors are logged and not rethrown, so the migration returns normally even when the
            // statement fails.
            Logger2.logger.error(e);
        } finally {
            database.endTransaction();
        }
    }
}
