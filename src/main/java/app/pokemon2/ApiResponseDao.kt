package app.pokemon2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.entity.PokeApiResponse

@Dao
interface ApiResponseDao {
    @Query("SELECT * FROM poke_api_response WHERE url = :url")
    suspend fun getApiResponse(url: String): PokeApiResponse?

    // A newer response for the same url replaces the stored one
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApiResponse(response: PokeApiResponse)

    @Query("DELETE FROM poke_api_response")
    suspend fun clear()
}
