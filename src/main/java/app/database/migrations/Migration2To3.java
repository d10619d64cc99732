/*
 * Moves the schema from version 2 to 3 by creating the timezone table, one row per latitude,
 * longitude and zone name, inside a transaction that this method opens and ends itself.
 */
package app.database.migrations;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.beginTransaction();
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `timezone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `zone_name` TEXT NOT NULL)");
            // Marking success before endTransaction is what commits the CREATE; if execSQL throws,
            // this line is skipped and the endTransaction in finally rolls the work back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Errors are logged and rethrown, so a failed statement fails the migration.
            Logger2.logger.error(e);
            throw new RuntimeException(e);
        } finally {
            database.endTransaction();
        }
    }
}
