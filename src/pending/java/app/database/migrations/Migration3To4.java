package app.database.migrations;

import ads.internal.Intrinsics;

import migration.SchemaMigration;
import sqlite.SqlDatabase;

public final class Migration3To4 extends SchemaMigration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SqlDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // The empty default fills the new NOT NULL column for rows that already exist.
        database.execSQL("ALTER TABLE `address` ADD COLUMN `country_code` TEXT NOT NULL DEFAULT \"\"");
    }
}
