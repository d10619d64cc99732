/*
 * Moves the schema from version 3 to 4 by adding a country_code text column to address; existing
 * rows take the empty-string default that the NOT NULL column needs.
 */
package app.database.migrations;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE `address` ADD COLUMN `country_code` TEXT NOT NULL DEFAULT \"\"");
    }
}
