/*
 * Implements the abstract database. It builds the SQLite open helper whose callbacks create, drop,
 * validate and open the eight tables, sets up change tracking over those tables, wipes all rows on
 * request, and hands out one lazily created DAO per accessor. createOpenHelper passes a
 * RoomOpenHelper delegate for schema version 9 and an identity hash; on open, Room checks that
 * hash against room_master_table and runs migration or validation as needed. The same eight-table
 * list appears in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a schema change must be made consistently in each of them.
 */
package com.valletec.galretor.db;

import address.dao.AddressDao;
import address.dao.AddressDaoImpl;
import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.holiday.dao.HolidayDao;
import app.holiday.dao.HolidayDaoImpl;
import app.pokemon2.ApiResponseDao;
import app.pokemon2.ApiResponseDaoImpl;
import app.pokemon2.PokemonDao;
import app.pokemon2.PokemonDaoImpl;
import app.pokemon2.PokemonWallpaperLikeDao;
import app.pokemon2.PokemonWallpaperLikeDaoImpl;
import app.pokemon2.WallpaperDao;
import app.pokemon2.WallpaperDaoImpl;
import app.timezone.db.ZoneLookupDao;
import app.timezone.db.ZoneLookupDaoImpl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, written the way Room 2.6.1 generates it. Schema version 9:
 * the version-1 tables pokemon and address plus what Migration1To2 ... Migration8To9 add. The asset
 * database/galretor.db holds the same schema and this identity hash.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until the first call to p(). It is volatile so that the unlocked first read in p() sees a
  // fully constructed DAO published by another thread; the six fields below follow the same rule.
  private volatile PokemonDao _pokemonDao;

  private volatile AddressDao _addressDao;

  private volatile HolidayDao _holidayDao;

  private volatile ZoneLookupDao _zoneLookupDao;

  private volatile WallpaperDao _wallpaperDao;

  private volatile ApiResponseDao _apiResponseDao;

  private volatile PokemonWallpaperLikeDao _pokemonWallpaperLikeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 9 is the schema version RoomOpenHelper compares with the file's stored version to decide
    // whether to create, migrate or just open. The same hash string is passed after the delegate
    // as both the identity hash and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // pokemon.id is an INTEGER primary key without AUTOINCREMENT, unlike address, holiday,
        // timezone and pokemon_wallpaper_like, so ids are not drawn from a sequence table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pokemon` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `types` TEXT NOT NULL, `description` TEXT NOT NULL, `hp` INTEGER NOT NULL, `attack` INTEGER NOT NULL, `defense` INTEGER NOT NULL, `special_attack` INTEGER NOT NULL, `special_defense` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `evolutions` TEXT NOT NULL, `evolved_from` INTEGER, `evolved_from_reason` TEXT, `height_in_inches` INTEGER NOT NULL, `weight_in_pounds` REAL NOT NULL, `wallpaper_images` TEXT NOT NULL DEFAULT \"\", PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `is_selected` INTEGER NOT NULL, `country_code` TEXT NOT NULL DEFAULT \"\")");
        db.execSQL("CREATE TABLE IF NOT EXISTS `holiday` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `country` TEXT NOT NULL, `date` TEXT NOT NULL, `year` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `timezone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `zone_name` TEXT NOT NULL)");
        // pokemon_id references pokemon.id. Once foreign keys are switched on in onOpen, a
        // wallpaper row can only be inserted after its pokemon row exists, and, under NO ACTION, a
        // pokemon still referenced by wallpapers cannot be deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pokemon_wallpaper` (`id` INTEGER NOT NULL, `pokemon_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `primary_color` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`pokemon_id`) REFERENCES `pokemon`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes the child column of the foreign key, so looking up wallpapers by pokemon, and
        // the foreign-key check when a pokemon row is deleted, avoid scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pokemon_wallpaper_pokemon_id` ON `pokemon_wallpaper` (`pokemon_id`)");
        // pokemon_type is a second child of pokemon, with the same foreign-key and index
        // arrangement as pokemon_wallpaper.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pokemon_type` (`id` INTEGER NOT NULL, `pokemon_id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`pokemon_id`) REFERENCES `pokemon`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pokemon_type_pokemon_id` ON `pokemon_type` (`pokemon_id`)");
        // url is the primary key, so each url holds at most one stored json row with its
        // timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `poke_api_response` (`url` TEXT NOT NULL, `json` TEXT NOT NULL, `lastUpdatedInMillis` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // Completes the chain pokemon, then pokemon_wallpaper, then pokemon_wallpaper_like. With
        // enforcement on, rows must be inserted parent first and deleted child first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pokemon_wallpaper_like` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallpaper_id` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `previous_liked` INTEGER NOT NULL, FOREIGN KEY(`wallpaper_id`) REFERENCES `pokemon_wallpaper`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pokemon_wallpaper_like_wallpaper_id` ON `pokemon_wallpaper_like` (`wallpaper_id`)");
        // Room's bookkeeping table. The single row with id 42 stores the identity hash that is
        // compared on every open to catch a file written with a different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31137f5ce2875c312a672e4413b3c039')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it recreates the schema instead of migrating. After the drops,
        // registered callbacks get onDestructiveMigration, and the tables are then created again
        // by createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `pokemon`");
        db.execSQL("DROP TABLE IF EXISTS `address`");
        db.execSQL("DROP TABLE IF EXISTS `holiday`");
        db.execSQL("DROP TABLE IF EXISTS `timezone`");
        db.execSQL("DROP TABLE IF EXISTS `pokemon_wallpaper`");
        db.execSQL("DROP TABLE IF EXISTS `pokemon_type`");
        db.execSQL("DROP TABLE IF EXISTS `poke_api_response`");
        db.execSQL("DROP TABLE IF EXISTS `pokemon_wallpaper_like`");
        // Read into a local once; mCallbacks is null when the builder registered no callbacks, in
        // which case nothing is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the database file is first created, after createAllTables has built the
        // schema, so callbacks here see empty tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored before anything else so the rest of this method and the
        // callbacks below run against an initialised database object.
        mDatabase = db;
        // SQLite starts every connection with foreign-key enforcement off, so the REFERENCES
        // clauses in the schema take effect only from this point.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection before the open callbacks run, so observers
        // registered from them are notified of later writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migrations run; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after migrations; onValidateSchema checks the result.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Runs after a migration. For each table in turn, the expected shape is built from the
        // entity definition and compared with what is read from the file. The first mismatch
        // returns false with an Expected/Found text, and opening then fails with that text.
        final HashMap<String, TableInfo.Column> _columnsPokemon = new HashMap<String, TableInfo.Column>(16);
        // Column arguments are the name, type affinity, not-null flag, position in the primary key
        // (1 for the first key column, 0 for a column outside the key) and default value.
        _columnsPokemon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("types", new TableInfo.Column("types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("hp", new TableInfo.Column("hp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("attack", new TableInfo.Column("attack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("defense", new TableInfo.Column("defense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("special_attack", new TableInfo.Column("special_attack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("special_defense", new TableInfo.Column("special_defense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("evolutions", new TableInfo.Column("evolutions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // evolved_from and evolved_from_reason are the only nullable pokemon columns, matching the
        // missing NOT NULL in the CREATE statement.
        _columnsPokemon.put("evolved_from", new TableInfo.Column("evolved_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("evolved_from_reason", new TableInfo.Column("evolved_from_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("height_in_inches", new TableInfo.Column("height_in_inches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("weight_in_pounds", new TableInfo.Column("weight_in_pounds", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemon.put("wallpaper_images", new TableInfo.Column("wallpaper_images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPokemon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPokemon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPokemon = new TableInfo("pokemon", _columnsPokemon, _foreignKeysPokemon, _indicesPokemon);
        // TableInfo.read takes the columns, foreign keys and indices from the file, and equals
        // compares all three, so a missing index fails validation just like a missing column.
        final TableInfo _existingPokemon = TableInfo.read(db, "pokemon");
        if (!_infoPokemon.equals(_existingPokemon)) {
        // The message starts with the table name and, in parentheses, the entity class mapped to
        // it.
        return new RoomOpenHelper.ValidationResult(false, "pokemon(app.database.entity.PokemonEntity).\n"
        + " Expected:\n" + _infoPokemon + "\n"
        + " Found:\n" + _existingPokemon);
        }
        // address expects six columns with id as its only key column; country_code is part of the
        // checked shape, so a migrated file without it fails here.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(6);
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(db, "address");
        if (!_infoAddress.equals(_existingAddress)) {
        return new RoomOpenHelper.ValidationResult(false, "address(address.model.DbAddress).\n"
        + " Expected:\n" + _infoAddress + "\n"
        + " Found:\n" + _existingAddress);
        }
        // holiday is checked by column names, types, nullability and key position only, since it
        // declares no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsHoliday = new HashMap<String, TableInfo.Column>(6);
        _columnsHoliday.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoliday = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoliday = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoliday = new TableInfo("holiday", _columnsHoliday, _foreignKeysHoliday, _indicesHoliday);
        final TableInfo _existingHoliday = TableInfo.read(db, "holiday");
        if (!_infoHoliday.equals(_existingHoliday)) {
        return new RoomOpenHelper.ValidationResult(false, "holiday(app.holiday.model.DBHoliday).\n"
        + " Expected:\n" + _infoHoliday + "\n"
        + " Found:\n" + _existingHoliday);
        }
        // timezone stores coordinates as REAL lat and lon with a TEXT zone_name, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTimezone = new HashMap<String, TableInfo.Column>(4);
        _columnsTimezone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimezone.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimezone.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimezone.put("zone_name", new TableInfo.Column("zone_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimezone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimezone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimezone = new TableInfo("timezone", _columnsTimezone, _foreignKeysTimezone, _indicesTimezone);
        final TableInfo _existingTimezone = TableInfo.read(db, "timezone");
        if (!_infoTimezone.equals(_existingTimezone)) {
        return new RoomOpenHelper.ValidationResult(false, "timezone(app.timezone.model.TimeZoneEntity).\n"
        + " Expected:\n" + _infoTimezone + "\n"
        + " Found:\n" + _existingTimezone);
        }
        // pokemon_wallpaper is the first table checked for a foreign key and an index as well, so
        // a migration must create both with exactly these names and columns.
        final HashMap<String, TableInfo.Column> _columnsPokemonWallpaper = new HashMap<String, TableInfo.Column>(4);
        _columnsPokemonWallpaper.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonWallpaper.put("pokemon_id", new TableInfo.Column("pokemon_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonWallpaper.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonWallpaper.put("primary_color", new TableInfo.Column("primary_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPokemonWallpaper = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE and ON UPDATE actions, the
        // local columns and the referenced columns.
        _foreignKeysPokemonWallpaper.add(new TableInfo.ForeignKey("pokemon", "NO ACTION", "NO ACTION", Arrays.asList("pokemon_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPokemonWallpaper = new HashSet<TableInfo.Index>(1);
        // Index arguments are the index name, the unique flag (false), the indexed columns and
        // their sort orders.
        _indicesPokemonWallpaper.add(new TableInfo.Index("index_pokemon_wallpaper_pokemon_id", false, Arrays.asList("pokemon_id"), Arrays.asList("ASC")));
        final TableInfo _infoPokemonWallpaper = new TableInfo("pokemon_wallpaper", _columnsPokemonWallpaper, _foreignKeysPokemonWallpaper, _indicesPokemonWallpaper);
        final TableInfo _existingPokemonWallpaper = TableInfo.read(db, "pokemon_wallpaper");
        if (!_infoPokemonWallpaper.equals(_existingPokemonWallpaper)) {
        return new RoomOpenHelper.ValidationResult(false, "pokemon_wallpaper(app.database.entity.PokemonWallpaper).\n"
        + " Expected:\n" + _infoPokemonWallpaper + "\n"
        + " Found:\n" + _existingPokemonWallpaper);
        }
        // pokemon_type expects the same foreign key and non-unique index pattern on pokemon_id as
        // pokemon_wallpaper.
        final HashMap<String, TableInfo.Column> _columnsPokemonType = new HashMap<String, TableInfo.Column>(3);
        _columnsPokemonType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonType.put("pokemon_id", new TableInfo.Column("pokemon_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonType.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPokemonType = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPokemonType.add(new TableInfo.ForeignKey("pokemon", "NO ACTION", "NO ACTION", Arrays.asList("pokemon_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPokemonType = new HashSet<TableInfo.Index>(1);
        _indicesPokemonType.add(new TableInfo.Index("index_pokemon_type_pokemon_id", false, Arrays.asList("pokemon_id"), Arrays.asList("ASC")));
        final TableInfo _infoPokemonType = new TableInfo("pokemon_type", _columnsPokemonType, _foreignKeysPokemonType, _indicesPokemonType);
        final TableInfo _existingPokemonType = TableInfo.read(db, "pokemon_type");
        if (!_infoPokemonType.equals(_existingPokemonType)) {
        return new RoomOpenHelper.ValidationResult(false, "pokemon_type.\n"
        + " Expected:\n" + _infoPokemonType + "\n"
        + " Found:\n" + _existingPokemonType);
        }
        // The column name lastUpdatedInMillis is compared exactly, camel case included, so
        // renaming it in a migration breaks validation.
        final HashMap<String, TableInfo.Column> _columnsPokeApiResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsPokeApiResponse.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokeApiResponse.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokeApiResponse.put("lastUpdatedInMillis", new TableInfo.Column("lastUpdatedInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPokeApiResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPokeApiResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPokeApiResponse = new TableInfo("poke_api_response", _columnsPokeApiResponse, _foreignKeysPokeApiResponse, _indicesPokeApiResponse);
        final TableInfo _existingPokeApiResponse = TableInfo.read(db, "poke_api_response");
        if (!_infoPokeApiResponse.equals(_existingPokeApiResponse)) {
        return new RoomOpenHelper.ValidationResult(false, "poke_api_response(app.database.entity.PokeApiResponse).\n"
        + " Expected:\n" + _infoPokeApiResponse + "\n"
        + " Found:\n" + _existingPokeApiResponse);
        }
        // The six pokemon_wallpaper_like columns are all NOT NULL, and the only key column is the
        // autoincrement id.
        final HashMap<String, TableInfo.Column> _columnsPokemonWallpaperLike = new HashMap<String, TableInfo.Column>(6);
        _columnsPokemonWallpaperLike.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonWallpaperLike.put("wallpaper_id", new TableInfo.Column("wallpaper_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonWallpaperLike.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonWallpaperLike.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonWallpaperLike.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPokemonWallpaperLike.put("previous_liked", new TableInfo.Column("previous_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPokemonWallpaperLike = new HashSet<TableInfo.ForeignKey>(1);
        // This foreign key points at pokemon_wallpaper rather than pokemon, matching the CREATE
        // statement.
        _foreignKeysPokemonWallpaperLike.add(new TableInfo.ForeignKey("pokemon_wallpaper", "NO ACTION", "NO ACTION", Arrays.asList("wallpaper_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPokemonWallpaperLike = new HashSet<TableInfo.Index>(1);
        _indicesPokemonWallpaperLike.add(new TableInfo.Index("index_pokemon_wallpaper_like_wallpaper_id", false, Arrays.asList("wallpaper_id"), Arrays.asList("ASC")));
        final TableInfo _infoPokemonWallpaperLike = new TableInfo("pokemon_wallpaper_like", _columnsPokemonWallpaperLike, _foreignKeysPokemonWallpaperLike, _indicesPokemonWallpaperLike);
        final TableInfo _existingPokemonWallpaperLike = TableInfo.read(db, "pokemon_wallpaper_like");
        if (!_infoPokemonWallpaperLike.equals(_existingPokemonWallpaperLike)) {
        return new RoomOpenHelper.ValidationResult(false, "pokemon_wallpaper_like(app.database.entity.PokemonWallpaperLike).\n"
        + " Expected:\n" + _infoPokemonWallpaperLike + "\n"
        + " Found:\n" + _existingPokemonWallpaperLike);
        }
        // Reached only when all eight tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "31137f5ce2875c312a672e4413b3c039", "31137f5ce2875c312a672e4413b3c039");
    // The file name and the open-helper factory both come from the builder's configuration;
    // installing the RoomOpenHelper as the callback is what routes create, upgrade and open
    // through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these named tables notify observers, so a table added to the schema must also
    // be added here or queries on it are never refreshed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pokemon", "address", "holiday", "timezone", "pokemon_wallpaper", "pokemon_type", "poke_api_response", "pokemon_wallpaper_like");
  }

  // Deletes every row of every table in one transaction, then checkpoints the log and compacts the
  // file; the schema and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Chooses between two ways of letting the deletes below run in any order: on API 21 and later,
    // foreign-key checks are deferred to commit; below that, enforcement is switched off for the
    // duration.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With deferral, the check for pokemon_wallpaper rows that still reference a deleted
        // pokemon is postponed until commit, and by then those rows are deleted too, so the
        // transaction commits.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Parents are deleted before their children, so this order depends on the deferral or
      // disabling set up above.
      _db.execSQL("DELETE FROM `pokemon`");
      _db.execSQL("DELETE FROM `address`");
      _db.execSQL("DELETE FROM `holiday`");
      _db.execSQL("DELETE FROM `timezone`");
      _db.execSQL("DELETE FROM `pokemon_wallpaper`");
      _db.execSQL("DELETE FROM `pokemon_type`");
      _db.execSQL("DELETE FROM `poke_api_response`");
      _db.execSQL("DELETE FROM `pokemon_wallpaper_like`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and rolls back otherwise; it runs on
      // failure too, before enforcement is restored.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies logged pages into the main file; the returned cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one. When it runs, it rewrites the file and frees the space left by the deleted
      // rows.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning none of them requires a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PokemonDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AddressDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HolidayDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ZoneLookupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WallpaperDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ApiResponseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PokemonWallpaperLikeDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so no auto-migration spec has to be supplied when the database is built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared; any migration between versions has to be supplied by
    // the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PokemonDao p() {
    if (_pokemonDao != null) {
      return _pokemonDao;
    } else {
      synchronized(this) {
        if(_pokemonDao == null) {
          _pokemonDao = new PokemonDaoImpl(this);
        }
        return _pokemonDao;
      }
    }
  }

  @Override
  public AddressDao q() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDaoImpl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public HolidayDao r() {
    if (_holidayDao != null) {
      return _holidayDao;
    } else {
      synchronized(this) {
        if(_holidayDao == null) {
          _holidayDao = new HolidayDaoImpl(this);
        }
        return _holidayDao;
      }
    }
  }

  @Override
  public ZoneLookupDao s() {
    if (_zoneLookupDao != null) {
      return _zoneLookupDao;
    } else {
      synchronized(this) {
        if(_zoneLookupDao == null) {
          _zoneLookupDao = new ZoneLookupDaoImpl(this);
        }
        return _zoneLookupDao;
      }
    }
  }

  @Override
  public WallpaperDao t() {
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDaoImpl(this);
        }
        return _wallpaperDao;
      }
    }
  }

  @Override
  public ApiResponseDao u() {
    if (_apiResponseDao != null) {
      return _apiResponseDao;
    } else {
      synchronized(this) {
        if(_apiResponseDao == null) {
          _apiResponseDao = new ApiResponseDaoImpl(this);
        }
        return _apiResponseDao;
      }
    }
  }

  @Override
  public PokemonWallpaperLikeDao v() {
    if (_pokemonWallpaperLikeDao != null) {
      return _pokemonWallpaperLikeDao;
    } else {
      synchronized(this) {
        if(_pokemonWallpaperLikeDao == null) {
          _pokemonWallpaperLikeDao = new PokemonWallpaperLikeDaoImpl(this);
        }
        return _pokemonWallpaperLikeDao;
      }
    }
  }
}
