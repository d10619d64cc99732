/*
 * Declares the Room queries over the pokemon table: single lookups, id-keyed pages in both
 * directions, id lists, a lookup through pokemon_wallpaper, and filters by type and name. The
 * suspend queries return one-shot results, while the filter queries return PagingSource objects
 * that the paging library loads page by page. PokemonDaoImpl carries the same SQL by hand.
 */
package app.pokemon2

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import app.database.entity.PokemonEntity
import app.model.type.PokemonType

@Dao
interface PokemonDao {
    @Query("SELECT * FROM pokemon WHERE id = :id")
    suspend fun getPokemonById(id: Int): PokemonEntity

    // The loadSize rows from id upwards, in id order
    @Query("SELECT * FROM pokemon WHERE id >= :id ORDER BY id ASC LIMIT :loadSize")
    suspend fun getPokemonPage(id: Int, loadSize: Int): List<PokemonEntity>

    // The loadSize rows up to id, in id order
    @Query("SELECT * FROM (SELECT * FROM pokemon WHERE id <= :id ORDER BY id DESC LIMIT :loadSize) ORDER BY id ASC")
    suspend fun getPokemonPageBefore(id: Int, loadSize: Int): List<PokemonEntity>

    /**
     * Ids with no row are left out, and the result is in id order rather than the order of ids, so
     * it can be shorter than the list.
     */
    @Query("SELECT * FROM pokemon WHERE id IN (:ids) ORDER BY id ASC")
    suspend fun getPokemonByIds(ids: List<Int>): List<PokemonEntity>

    /**
     * Every stored id in ascending order, read in one query with no paging.
     */
    @Query("SELECT id FROM pokemon ORDER BY id ASC")
    suspend fun getPokemonIds(): List<Int>

    /**
     * The result is null when no wallpaper has this id, or when its pokemon_id has no row in
     * pokemon, because the inner join drops it.
     */
    @Query("SELECT pokemon.* FROM pokemon INNER JOIN pokemon_wallpaper ON pokemon_wallpaper.pokemon_id = pokemon.id WHERE pokemon_wallpaper.id = :wallpaperId")
    suspend fun getPokemonByWallpaperId(wallpaperId: Int): PokemonEntity?

    // A Pokémon matches a type filter when any of its types is in the list
    @Query("SELECT * FROM pokemon WHERE name LIKE :searchQuery AND id IN (SELECT pokemon_id FROM pokemon_type WHERE type IN (:types)) ORDER BY id ASC")
    fun searchPokemon(searchQuery: String, types: List<PokemonType>): PagingSource<Int, PokemonEntity>

    /**
     * An empty types list builds IN (), which SQLite accepts and which matches nothing.
     */
    @Query("SELECT * FROM pokemon WHERE id IN (SELECT pokemon_id FROM pokemon_type WHERE type IN (:types)) ORDER BY id ASC")
    fun getPokemonByTypes(types: List<PokemonType>): PagingSource<Int, PokemonEntity>

    @Query("SELECT * FROM pokemon WHERE name LIKE :name AND id IN (SELECT pokemon_id FROM pokemon_type WHERE type IN (:types)) ORDER BY id ASC")
    fun getPagingSourceByNameAndTypes(name: String, types: List<PokemonType>): PagingSource<Int, PokemonEntity>
}
