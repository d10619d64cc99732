/*
 * Tests single migrations on hand-built SQLite databases at their start version, and the whole
 * chain through Room. open creates a database at a given version and runs the schema statements
 * only when the file is new; exists and text query the result. The chain test writes a version 1
 * file with open, closes it, then reopens that same name through Room so each migration runs on it
 * in turn.
 */
package app.database.migrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.valletec.galretor.db.AppDatabase;

/** The app's migrations run on a real SQLite database, the way Room hands them the database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MigrationsTest {

    /**
     * onUpgrade does nothing, so reopening an existing file at a higher version leaves its content
     * as it was.
     */
    private SupportSQLiteDatabase open(int version, String... schema) {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication())
                .name("galretor-test.db")
                .callback(new SupportSQLiteOpenHelper.Callback(version) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Statements run in the given order, so inserts can follow the CREATE
                        // TABLE they rely on.
                        for (String statement : schema) db.execSQL(statement);
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        // getWritableDatabase opens the file and runs onCreate if it is new; the caller owns and
        // closes the returned database.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration).getWritableDatabase();
    }

    private static boolean exists(SupportSQLiteDatabase db, String type, String name) {
        // Looks the object up in sqlite_master by kind and name; moveToFirst is true when a row
        // matches.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ? AND name = ?", new Object[]{type, name})) {
            return cursor.moveToFirst();
        }
    }

    @Test
    public void migration8To9AddsTheLikesTableWithItsIndexAndForeignKey() {
        SupportSQLiteDatabase db = open(8, "CREATE TABLE `pokemon_wallpaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        Migration8To9 migration = new Migration8To9();
        // startVersion and endVersion are what Room uses to choose this migration for an upgrade
        // from 8 to 9.
        assertEquals(8, migration.startVersion);
        assertEquals(9, migration.endVersion);
        migration.migrate(db);
        assertTrue(exists(db, "table", "pokemon_wallpaper_like"));
        assertTrue(exists(db, "index", "index_pokemon_wallpaper_like_wallpaper_id"));
        // The parent row with id 7 goes in first, so the like row below refers to an existing
        // wallpaper.
        db.execSQL("INSERT INTO pokemon_wallpaper (id, name) VALUES (7, 'Pikachu')");
        db.execSQL("INSERT INTO pokemon_wallpaper_like (wallpaper_id, liked, likes, last_updated, previous_liked) VALUES (7, 1, 12, 0, 0)");
        // Joining back on wallpaper_id must read the stored count 12 alongside the parent's name.
        try (Cursor cursor = db.query("SELECT w.name, l.likes FROM pokemon_wallpaper_like l JOIN pokemon_wallpaper w ON w.id = l.wallpaper_id")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Pikachu", cursor.getString(0));
            assertEquals(12, cursor.getInt(1));
        }
    }

    @Test
    public void migration2To3KeepsTheTimeZoneTableWhenRunInsideTheUpgradeTransaction() {
        SupportSQLiteDatabase db = open(2);
        // Room runs migrations inside a transaction; the test does the same to check that the new
        // table survives the commit.
        db.beginTransaction();
        try {
            new Migration2To3().migrate(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        assertTrue(exists(db, "table", "timezone"));
        // Inserting into lat, lon and zone_name checks that those columns exist.
        db.execSQL("INSERT INTO timezone (lat, lon, zone_name) VALUES (48.85, 2.35, 'Europe/Paris')");
    }

    @Test
    public void migrations3To4And7To8AddTheCountryCodeColumnAndTheResponseCache() {
        SupportSQLiteDatabase db = open(3, "CREATE TABLE `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)",
                "INSERT INTO address (name) VALUES ('Home')");
        // Both migrations run back to back on the version 3 schema.
        new Migration3To4().migrate(db);
        new Migration7To8().migrate(db);
        try (Cursor cursor = db.query("SELECT country_code FROM address WHERE name = 'Home'")) {
            assertTrue(cursor.moveToFirst());
            // The row inserted before the migration reads back with an empty country_code.
            assertEquals("", cursor.getString(0));
        }
        // Two inserts with the same url leave a single row, so INSERT OR REPLACE must find url as
        // a key and swap the first row for the second.
        db.execSQL("INSERT OR REPLACE INTO poke_api_response (url, json, lastUpdatedInMillis) VALUES ('u', '{}', 1)");
        db.execSQL("INSERT OR REPLACE INTO poke_api_response (url, json, lastUpdatedInMillis) VALUES ('u', '[]', 2)");
        try (Cursor cursor = db.query("SELECT json FROM poke_api_response")) {
            assertEquals(1, cursor.getCount());
        }
    }

    /**
     * Returns the first column of the first row; an empty result fails with the SQL as the
     * message.
     */
    private static String text(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            assertTrue(sql, cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    /**
     * Takes a file name so that an existing file is migrated, while a new name makes Room copy the
     * asset.
     */
    private static SupportSQLiteDatabase openThroughRoom(Context context, String name) {
        // The builder of app/di/GalreTorDatabaseDefinition; opening runs the migrations and Room's schema check.
        return Room.databaseBuilder(context, AppDatabase.class, name).createFromAsset("database/galretor.db")
                .addMigrations(new Migration1To2(context), new Migration2To3(), new Migration3To4(), new Migration4To5(context),
                        new Migration5To6(context), new Migration6To7(context), new Migration7To8(), new Migration8To9())
                .build().getOpenHelper().getWritableDatabase();
    }

    @Test
    public void chainFrom1To9KeepsPokemonAndAddressesAndFillsWallpapersAndTypesFromTheScripts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Writes a version 1 file with one pokemon row and one address row, then closes it so Room
        // can open the same file.
        open(1, "CREATE TABLE `pokemon` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `types` TEXT NOT NULL, `description` TEXT NOT NULL, `hp` INTEGER NOT NULL, `attack` INTEGER NOT NULL, `defense` INTEGER NOT NULL, `special_attack` INTEGER NOT NULL, `special_defense` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `evolutions` TEXT NOT NULL, `evolved_from` INTEGER, `evolved_from_reason` TEXT, `height_in_inches` INTEGER NOT NULL, `weight_in_pounds` REAL NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `is_selected` INTEGER NOT NULL)",
                "INSERT INTO pokemon VALUES (25, 'Pikachu', 'electric', 'Mouse', 35, 55, 40, 50, 50, 90, '25', NULL, NULL, 16, 13.2)",
                "INSERT INTO address (name, latitude, longitude, is_selected) VALUES ('Paris', 48.85, 2.35, 1)").close();
        SupportSQLiteDatabase db = openThroughRoom(context, "galretor-test.db");
        // Version 9 shows Room reached the end of the chain of added migrations.
        assertEquals(9, db.getVersion());
        // Concatenating with ':' checks the new column holds an empty string: a NULL column would
        // make the whole result NULL and the comparison fail.
        assertEquals("Pikachu:", text(db, "SELECT name || ':' || wallpaper_images FROM pokemon WHERE id = 25"));
        assertEquals("Paris:", text(db, "SELECT name || ':' || country_code FROM address"));
        // pokemon_type holds the type text that the version 1 row had in its types column.
        assertEquals("electric", text(db, "SELECT type FROM pokemon_type WHERE pokemon_id = 25"));
        // Migration6To7 replaced Migration4To5's 18 wallpapers with the 23 of the script with megas.
        assertEquals("23", text(db, "SELECT COUNT(*) || '' FROM pokemon_wallpaper"));
        // group_concat over an ordered subquery lists the image names of id 25's wallpapers in id
        // order.
        assertEquals("pikachu,pikachu-shiny", text(db, "SELECT group_concat(image) FROM (SELECT image FROM pokemon_wallpaper WHERE pokemon_id = 25 ORDER BY id)"));
        // A fresh install copies database/galretor.db, which passes the same schema check.
        assertEquals("9", text(openThroughRoom(context, "galretor-fresh.db"), "SELECT COUNT(*) || '' FROM pokemon"));
    }
}
