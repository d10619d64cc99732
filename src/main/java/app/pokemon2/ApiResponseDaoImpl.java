package app.pokemon2;

import androidx.room.RoomDatabase;

// TEMP placeholder until the pokemon branch brings the real DAO.
public final class ApiResponseDaoImpl implements ApiResponseDao {
    public ApiResponseDaoImpl(RoomDatabase database) {
    }
}
