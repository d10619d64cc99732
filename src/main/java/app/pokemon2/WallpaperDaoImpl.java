package app.pokemon2;

import androidx.room.RoomDatabase;

// TEMP placeholder until the pokemon branch brings the real DAO.
public final class WallpaperDaoImpl implements WallpaperDao {
    public WallpaperDaoImpl(RoomDatabase database) {
    }
}
