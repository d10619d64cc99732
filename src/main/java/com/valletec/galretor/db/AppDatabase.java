package com.valletec.galretor.db;

import androidx.room.RoomDatabase;

import address.dao.AddressDao;
import app.holiday.dao.HolidayDao;
import app.pokemon2.ApiResponseDao;
import app.pokemon2.PokemonDao;
import app.pokemon2.PokemonWallpaperLikeDao;
import app.pokemon2.WallpaperDao;
import app.timezone.db.ZoneLookupDao;

/**
 * The app's Room database, file galretor.db, schema version 9 (see AppDatabase_Impl). One accessor
 * per DAO, in the order the database module registers them.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract PokemonDao p();

    public abstract AddressDao q();

    public abstract HolidayDao r();

    public abstract ZoneLookupDao s();

    public abstract WallpaperDao t();

    public abstract ApiResponseDao u();

    public abstract PokemonWallpaperLikeDao v();
}
