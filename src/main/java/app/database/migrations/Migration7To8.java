/*
 * Moves the schema from version 7 to 8 by creating poke_api_response. Each row stores JSON text
 * keyed by its url, so there is one row per url, together with a last-updated time in
 * milliseconds.
 */
package app.database.migrations;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration7To8 extends Migration {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("CREATE TABLE IF NOT EXISTS `poke_api_response` (`url` TEXT NOT NULL, `json` TEXT NOT NULL, `lastUpdatedInMillis` INTEGER NOT NULL, PRIMARY KEY(`url`))");
    }
}
