package app.pokemon2;

// TEMP placeholder until the pokemon branch brings the real DAO.
public interface PokemonDao {
}
