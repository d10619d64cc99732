/*
 * Moves the schema from version 8 to 9 by creating pokemon_wallpaper_like, whose wallpaper_id
 * references pokemon_wallpaper, and then indexing that column.
 */
package app.database.migrations;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration8To9 extends Migration {
    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("CREATE TABLE IF NOT EXISTS `pokemon_wallpaper_like` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallpaper_id` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `previous_liked` INTEGER NOT NULL, FOREIGN KEY(`wallpaper_id`) REFERENCES `pokemon_wallpaper`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Runs after the CREATE because the index needs the table. Without it, finding a
        // wallpaper's like rows would scan the whole table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_pokemon_wallpaper_like_wallpaper_id` ON `pokemon_wallpaper_like` (`wallpaper_id`)");
    }
}
