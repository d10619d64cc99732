package app.flickr

import ads.RemoteConfigManager
import ads.SettingsManager
import api.weather.GalreTorService
import api.weather.PokeApiService
import app.database.entity.PokeApiResponse
import app.mapping.PokemonMapper
import app.model.Language
import app.model.Pokemon
import app.pokemon.DefaultPokemonIds
import app.pokemon2.ApiResponseDao
import app.pokemon2.PokemonDao
import app.pokemon2.PokemonWallpaperLikeDao
import app.pokemon2.WallpaperDao
import com.squareup.moshi.Moshi
import com.valletec.galretor.model.dto.network.pokeapi.PALanguageEntry
import com.valletec.galretor.model.dto.network.pokeapi.PAPokemon
import com.valletec.galretor.model.dto.network.pokeapi.PASpecies
import java.lang.reflect.Type
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Pokémon from the bundled database with their wallpapers, and what PokeAPI adds to them (names in
 * other languages, abilities, moves). PokeAPI responses are stored in poke_api_response by url and
 * read from there afterwards.
 */
class PokemonRepository(
    internal val remoteConfigManager: RemoteConfigManager,
    internal val pokemonDao: PokemonDao,
    internal val apiResponseDao: ApiResponseDao,
    internal val moshi: Moshi,
    internal val pokeApiService: PokeApiService,
    internal val wallpaperDao: WallpaperDao,
    internal val settingsManager: SettingsManager,
    internal val galreTorService: GalreTorService,
    val pokemonWallpaperLikeDao: PokemonWallpaperLikeDao,
    internal val dispatcher: CoroutineDispatcher,
) {
    val abilityRepository = AbilityRepository(this)
    val moveRepository = MoveRepository(this)
    val pokemonWallpaperRepository = PokemonWallpaperRepository(this)

    /** The Pokémon with these ids that the database holds, in the order of ids. */
    suspend fun getPokemonListByIds(ids: List<Int>): List<Pokemon> {
        if (ids.isEmpty()) return emptyList()
        val pokemonById = pokemonDao.getPokemonByIds(ids).associateBy { it.id }
        val highResolutionImages = settingsManager.highResolutionPokemonImages
        return ids.mapNotNull { pokemonById[it] }.map {
            PokemonMapper.mapPokemon(it, wallpaperDao.getWallpapersByPokemonId(it.id), highResolutionImages)
        }
    }

    suspend fun getPokemonIds(): List<Int> = pokemonDao.getPokemonIds()

    suspend fun getPokemonByWallpaperId(wallpaperId: Int): Pokemon? {
        val pokemon = pokemonDao.getPokemonByWallpaperId(wallpaperId) ?: return null
        return PokemonMapper.mapPokemon(pokemon, wallpaperDao.getWallpapersByPokemonId(pokemon.id), settingsManager.highResolutionPokemonImages)
    }

    /** The Pokémon's name in each language PokeAPI knows it in. */
    suspend fun getPokemonLanguagesById(id: Int): List<Language> {
        val url = "${POKE_API_URL}pokemon-species/$id/"
        return getCached(url, PASpecies::class.java) { pokeApiService.getSpecies(url) }.names.toLanguages()
    }

    suspend fun getPAPokemonByUrl(url: String): PAPokemon = getCached(url, PAPokemon::class.java) { pokeApiService.getPokemon(url) }

    /**
     * The response stored for url while it is younger than maxAgeMillis, else a fetched one, which
     * is then stored. When fetching fails, a stored response of any age is used if there is one.
     */
    internal suspend fun <T : Any> getCached(url: String, type: Type, maxAgeMillis: Long = Long.MAX_VALUE, fetch: suspend () -> T): T =
        withContext(dispatcher) {
            val adapter = moshi.adapter<T>(type)
            val stored = apiResponseDao.getApiResponse(url)
            if (stored != null && System.currentTimeMillis() - stored.lastUpdatedInMillis < maxAgeMillis) {
                // A stored response that no longer parses is fetched again.
                (try { adapter.fromJson(stored.json) } catch (e: Exception) { Logger2.logError(e); null })
                    ?.let { return@withContext it }
            }
            val response = try {
                fetch()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger2.logError(e)
                return@withContext stored?.let { adapter.fromJson(it.json) } ?: throw e
            }
            apiResponseDao.insertApiResponse(PokeApiResponse(url, adapter.toJson(response), System.currentTimeMillis()))
            response
        }

    companion object {
        const val POKE_API_URL = "https://pokeapi.co/api/v2/"

        /**
         * PokeAPI names its languages "ja-Hrkt", "fr", "zh-Hans" and so on. The part before the
         * hyphen, upper-cased, picks the locale in DefaultPokemonIds.languageLocales, which gives
         * the language's English name and the country of the flag and of text-to-speech.
         */
        internal fun List<PALanguageEntry>.toLanguages(): List<Language> = map { entry ->
            val languageCode = entry.language.name.substringBefore('-').uppercase(Locale.ROOT)
            val locale = DefaultPokemonIds.languageLocales[languageCode]
            Language(entry.name, locale?.getDisplayLanguage(Locale.ENGLISH) ?: entry.language.name, locale?.country.orEmpty(), languageCode)
        }

        /** The id at the end of a PokeAPI resource url such as ".../ability/65/". */
        internal fun idOf(url: String): Int = url.trimEnd('/').substringAfterLast('/').toIntOrNull() ?: 0
    }
}
