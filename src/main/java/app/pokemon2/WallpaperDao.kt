/*
 * Declares the Room queries over pokemon_wallpaper: lookups by id, by Pokémon and by id list,
 * id-keyed pages in both directions, and paging sources filtered by search text and Pokémon type
 * or limited to liked wallpapers. WallpaperDaoImpl carries the same SQL by hand.
 */
package app.pokemon2

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import app.database.entity.PokemonWallpaper
import app.model.type.PokemonType

@Dao
interface WallpaperDao {
    @Query("SELECT * FROM pokemon_wallpaper WHERE id = :id")
    suspend fun getWallpaperById(id: Int): PokemonWallpaper

    // The loadSize wallpapers up to id, in id order
    @Query("SELECT * FROM (SELECT * FROM pokemon_wallpaper WHERE id <= :id ORDER BY id DESC LIMIT :loadSize) ORDER BY id ASC")
    suspend fun getWallpaperPage(id: Int, loadSize: Int): List<PokemonWallpaper>

    // The loadSize wallpapers from id upwards, in id order
    @Query("SELECT * FROM pokemon_wallpaper WHERE id >= :id ORDER BY id ASC LIMIT :loadSize")
    suspend fun getWallpaperPageFrom(id: Int, loadSize: Int): List<PokemonWallpaper>

    /**
     * All wallpapers of one Pokémon in id order, or an empty list when it has none.
     */
    @Query("SELECT * FROM pokemon_wallpaper WHERE pokemon_id = :pokemonId ORDER BY id ASC")
    suspend fun getWallpapersByPokemonId(pokemonId: Int): List<PokemonWallpaper>

    /**
     * With no ORDER BY, SQLite chooses the row order, and ids with no row are left out.
     */
    @Query("SELECT * FROM pokemon_wallpaper WHERE id IN (:ids)")
    suspend fun getWallpapersByIds(ids: List<Int>): List<PokemonWallpaper>

    // The query matches the Pokémon's name or the wallpaper's image name
    @Query("SELECT pokemon_wallpaper.* FROM pokemon_wallpaper INNER JOIN pokemon ON pokemon.id = pokemon_wallpaper.pokemon_id WHERE (pokemon.name LIKE :searchQuery OR pokemon_wallpaper.image LIKE :searchQuery) AND pokemon_wallpaper.pokemon_id IN (SELECT pokemon_id FROM pokemon_type WHERE type IN (:pokemonTypes)) ORDER BY pokemon_wallpaper.id ASC")
    fun getPagingSourceByQueryAndTypes(searchQuery: String, pokemonTypes: List<PokemonType>): PagingSource<Int, PokemonWallpaper>

    /**
     * A wallpaper matches when any type of its Pokémon is in pokemonTypes; an empty list builds IN
     * () and matches nothing.
     */
    @Query("SELECT * FROM pokemon_wallpaper WHERE pokemon_id IN (SELECT pokemon_id FROM pokemon_type WHERE type IN (:pokemonTypes)) ORDER BY id ASC")
    fun getPagingSourceByTypes(pokemonTypes: List<PokemonType>): PagingSource<Int, PokemonWallpaper>

    // The most recently liked first
    @Query("SELECT pokemon_wallpaper.* FROM pokemon_wallpaper INNER JOIN pokemon_wallpaper_like ON pokemon_wallpaper_like.wallpaper_id = pokemon_wallpaper.id WHERE pokemon_wallpaper_like.liked = 1 ORDER BY pokemon_wallpaper_like.last_updated DESC")
    fun getLikedPagingSource(): PagingSource<Int, PokemonWallpaper>
}
