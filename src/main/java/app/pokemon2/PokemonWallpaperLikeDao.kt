/*
 * Room DAO for the pokemon_wallpaper_likes table, whose two default methods build like toggling on
 * top of the IGNORE-conflict inserts: a row that fails to insert is taken as already liked and is
 * deleted instead. Reads come as one-off lists, a single row by wallpaperId, or a Flow that emits
 * again as the table changes.
 */
package app.pokemon2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.entity.PokemonWallpaperLike
import kotlinx.coroutines.flow.Flow

@Dao
interface PokemonWallpaperLikeDao  {
    // Toggles each like: inserts new ones, deletes those that already existed
    suspend fun upsertLikes(likes: List<PokemonWallpaperLike>) {
        // With IGNORE, Room returns -1 for each row it skipped, so index i of the id list maps
        // back to likes[i]; for example ids [5, -1] delete only likes[1].
        val duplicateLikes = insertAllAndReturnIds(likes)
                .mapIndexed { index, id -> if (id == -1L) likes[index] else null }
                .filterNotNull()

        // Skips the delete call when every like was new.
        if (duplicateLikes.isEmpty()) return
        deleteLikes(duplicateLikes)
    }

    // Inserts the like, or deletes it when it already existed
    suspend fun upsertLike(like: PokemonWallpaperLike) {
        if (insertAndReturnId(like) != -1L) return
        deleteLike(like)
    }

    @Delete
    suspend fun deleteLike(like: PokemonWallpaperLike)

    @Delete
    suspend fun deleteLikes(likes: List<PokemonWallpaperLike>)

    @Query("SELECT * from pokemon_wallpaper_likes")
    suspend fun getAllLikes(): List<PokemonWallpaperLike>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAndReturnId(like: PokemonWallpaperLike): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllAndReturnIds(likes: List<PokemonWallpaperLike>): List<Long>

    @Query("DELETE FROM pokemon_wallpaper_likes")
    suspend fun clearLikes()

    @Query("SELECT * from pokemon_wallpaper_likes where wallpaperId = :wallpaperId")
    fun observeLike(wallpaperId: Int): Flow<PokemonWallpaperLike?>

    @Query("SELECT * from pokemon_wallpaper_likes")
    suspend fun getLikesSnapshot(): List<PokemonWallpaperLike>

    @Query("SELECT * from pokemon_wallpaper_likes where wallpaperId = :wallpaperId")
    suspend fun getLike(wallpaperId: Int): PokemonWallpaperLike?
}
