package app.database.migrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's migrations run on a real SQLite database, the way Room hands them the database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MigrationsTest {

    private SupportSQLiteDatabase open(int version, String... schema) {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication())
                .name("galretor-test.db")
                .callback(new SupportSQLiteOpenHelper.Callback(version) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        for (String statement : schema) db.execSQL(statement);
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        return new FrameworkSQLiteOpenHelperFactory().create(configuration).getWritableDatabase();
    }

    private static boolean exists(SupportSQLiteDatabase db, String type, String name) {
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ? AND name = ?", new Object[]{type, name})) {
            return cursor.moveToFirst();
        }
    }

    @Test
    public void migration8To9AddsTheLikesTableWithItsIndexAndForeignKey() {
        SupportSQLiteDatabase db = open(8, "CREATE TABLE `pokemon_wallpaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        Migration8To9 migration = new Migration8To9();
        assertEquals(8, migration.startVersion);
        assertEquals(9, migration.endVersion);
        migration.migrate(db);
        assertTrue(exists(db, "table", "pokemon_wallpaper_like"));
        assertTrue(exists(db, "index", "index_pokemon_wallpaper_like_wallpaper_id"));
        db.execSQL("INSERT INTO pokemon_wallpaper (id, name) VALUES (7, 'Pikachu')");
        db.execSQL("INSERT INTO pokemon_wallpaper_like (wallpaper_id, liked, likes, last_updated, previous_liked) VALUES (7, 1, 12, 0, 0)");
        try (Cursor cursor = db.query("SELECT w.name, l.likes FROM pokemon_wallpaper_like l JOIN pokemon_wallpaper w ON w.id = l.wallpaper_id")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Pikachu", cursor.getString(0));
            assertEquals(12, cursor.getInt(1));
        }
    }

    @Test
    public void migration2To3KeepsTheTimeZoneTableWhenRunInsideTheUpgradeTransaction() {
        SupportSQLiteDatabase db = open(2);
        db.beginTransaction();
        try {
            new Migration2To3().migrate(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        assertTrue(exists(db, "table", "timezone"));
        db.execSQL("INSERT INTO timezone (lat, lon, zone_name) VALUES (48.85, 2.35, 'Europe/Paris')");
    }

    @Test
    public void migrations3To4And7To8AddTheCountryCodeColumnAndTheResponseCache() {
        SupportSQLiteDatabase db = open(3, "CREATE TABLE `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)",
                "INSERT INTO address (name) VALUES ('Home')");
        new Migration3To4().migrate(db);
        new Migration7To8().migrate(db);
        try (Cursor cursor = db.query("SELECT country_code FROM address WHERE name = 'Home'")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("", cursor.getString(0));
        }
        db.execSQL("INSERT OR REPLACE INTO poke_api_response (url, json, lastUpdatedInMillis) VALUES ('u', '{}', 1)");
        db.execSQL("INSERT OR REPLACE INTO poke_api_response (url, json, lastUpdatedInMillis) VALUES ('u', '[]', 2)");
        try (Cursor cursor = db.query("SELECT json FROM poke_api_response")) {
            assertEquals(1, cursor.getCount());
        }
    }
}
