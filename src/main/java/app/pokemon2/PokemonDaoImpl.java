package app.pokemon2;

import androidx.room.RoomDatabase;

// TEMP placeholder until the pokemon branch brings the real DAO.
public final class PokemonDaoImpl implements PokemonDao {
    public PokemonDaoImpl(RoomDatabase database) {
    }
}
