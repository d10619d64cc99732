package app.database.migrations;

import ads.internal.Intrinsics;

import migration.SchemaMigration;
import sqlite.SqlDatabase;

public final class Migration7To8 extends SchemaMigration {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SqlDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Cached responses are keyed by url, so each url holds at most one row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `poke_api_response` (`url` TEXT NOT NULL, `json` TEXT NOT NULL, `lastUpdatedInMillis` INTEGER NOT NULL, PRIMARY KEY(`url`))");
    }
}
