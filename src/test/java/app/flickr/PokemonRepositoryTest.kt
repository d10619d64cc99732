/*
 * Each test writes stub JSON under a temporary folder, starts the stub server on it, points
 * StubRoutingInterceptor at it through a system property, and builds the repository through Koin.
 * tearDown closes the database, stops Koin, clears the property and stops the server. The tests
 * cover results taken from both the database and PokeAPI, stored responses, ability and move
 * parsing, popular-wallpaper ranking and staleness, and the syncing of likes.
 */
package app.flickr

import ads.FeatureFlagManager
import ads.RemoteConfigManager
import ads.SettingsManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.database.entity.PokeApiResponse
import app.di.ApiClientDefinition
import app.di.ContentRepositoryDefinition
import app.di.CoreModule
import app.di.ModuleDefinitions
import app.di.SettingsManagerDefinition
import app.model.PokemonWallpaperLike
import app.pokemon2.ApiResponseDao
import app.pokemon2.PokemonWallpaperLikeDao
import com.squareup.moshi.Moshi
import com.valletec.galretor.db.AppDatabase
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.StubRoutingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Definition
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * PokemonRepository and its ability, move and wallpaper repositories, built by the app's Koin
 * definitions over its Retrofit services and Room database, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PokemonRepositoryTest {
    /**
     * Its root is what the stub server serves; files written below answer the requests the
     * repositories make.
     */
    @get:Rule val data = TemporaryFolder()
    /**
     * Base URL returned by StubServer.start, kept so that server can be stopped mid-test or in
     * tearDown.
     */
    private var stubUrl: String? = null
    private var koin: Koin? = null

    /**
     * Creates the parent folders first, so a nested path is written in one call.
     */
    private fun write(path: String, json: String) = File(data.root, path).apply { parentFile!!.mkdirs() }.writeText(json)

    @Suppress("UNCHECKED_CAST")
    private fun start(): PokemonRepository {
        stubUrl = StubServer.start(data.root, 0)
        // StubRoutingInterceptor reads the stub URL from this property; tearDown clears it.
        System.setProperty(StubRoutingInterceptor.PROPERTY, stubUrl!!)
        val app = RuntimeEnvironment.getApplication()
        // What the app's AppModule (not in the build yet) gives these definitions.
        val appModule = module {
            single<Context> { app }
            single<SharedPreferences> { app.getSharedPreferences("test", Context.MODE_PRIVATE) }
            single { v9.c_2() }
            // These definitions are passed as Koin Definition values; the unchecked casts set the
            // types they are registered under.
            single(definition = ApiClientDefinition.INSTANCE as Definition<RemoteConfigManager>)
            single { FeatureFlagManager(get(), get()) }
            single(definition = SettingsManagerDefinition.INSTANCE as Definition<SettingsManager>)
            single<CoroutineDispatcher> { Dispatchers.IO }
            single { Moshi.Builder().build() }
            single(definition = ContentRepositoryDefinition.INSTANCE as Definition<PokemonRepository>)
        }
        koin = startKoin { modules(CoreModule.coreModule, ModuleDefinitions.module, appModule) }.koin
        return koin!!.get()
    }

    @After
    fun tearDown() {
        // Closes the database while Koin can still provide it, before stopKoin.
        koin?.get<AppDatabase>()?.close()
        stopKoin()
        System.clearProperty(StubRoutingInterceptor.PROPERTY)
        stubUrl?.let { StubServer.stop(it) }
    }

    /**
     * Builds one entry of a PokeAPI abilities array; url is the id at the end of the ability URL.
     */
    private fun ability(name: String, url: String, hidden: Boolean) =
        """{"ability":{"name":"$name","url":"https://pokeapi.co/api/v2/ability/$url/"},"is_hidden":$hidden}"""

    /**
     * Each learned pair is (learn method, level): "level-up" to 5 gives
     * {"level_learned_at":5,"move_learn_method":{"name":"level-up"}}.
     */
    private fun move(name: String, id: Int, vararg learned: Pair<String, Int>) =
        """{"move":{"name":"$name","url":"https://pokeapi.co/api/v2/move/$id/"},"version_group_details":[""" +
            learned.joinToString(",") { """{"level_learned_at":${it.second},"move_learn_method":{"name":"${it.first}"}}""" } + "]}"

    /**
     * An English effect entry whose long effect defaults to the short text.
     */
    private fun english(short: String, effect: String = short) = """{"short_effect":"$short","effect":"$effect","language":{"name":"en"}}"""

    /**
     * Id 25 gets two abilities, the second hidden, and three moves: quick-attack by level-up at 5
     * and 10, thunderbolt only by machine, and thunder-shock by level-up at 1 and by machine.
     */
    private fun writePikachu() = write("pokeapi/pokemon/25.json", """{"id":25,"name":"pikachu",
        "abilities":[${ability("static", "9", false)},${ability("lightning-rod", "31", true)}],
        "moves":[${move("quick-attack", 98, "level-up" to 5, "level-up" to 10)},${move("thunderbolt", 85, "machine" to 0)},
                 ${move("thunder-shock", 84, "level-up" to 1, "machine" to 0)}]}""")

    @Test
    fun pokemonComeFromTheDatabaseAndTheirNamesFromPokeApiOnceThenFromTheStoredResponse() = runBlocking {
        write("pokeapi/pokemon-species/25.json", """{"id":25,"names":[{"language":{"name":"ja-Hrkt"},"name":"ピカチュウ"},
            {"language":{"name":"fr"},"name":"Pikachu"},{"language":{"name":"xx"},"name":"Pika"}]}""")
        val repository = start()

        // Id 999 yields nothing, while 25 and 1 come back in the order they were asked for.
        val pokemon = repository.getPokemonListByIds(listOf(25, 999, 1))
        assertEquals(listOf("Pikachu", "Bulbasaur"), pokemon.map { it.name })
        // Wallpapers 13 and 14 belong to id 25 in the bundled data.
        assertEquals(listOf(13, 14), pokemon[0].wallpapers.map { it.id })
        assertEquals("Pikachu", repository.getPokemonByWallpaperId(14)!!.name)

        val names = repository.getPokemonLanguagesById(25)
        // Known languages map to an English name and codes, e.g. ja-Hrkt to Japanese, JP and JA;
        // the unknown xx keeps its code, gets no country and is upper-cased as the language code.
        assertEquals(listOf("ピカチュウ Japanese JP JA", "Pikachu French FR FR", "Pika xx  XX"),
            names.map { "${it.name} ${it.language} ${it.countryCode} ${it.languageCode}" })
        // The species response is stored under its PokeAPI URL.
        assertNotNull(koin!!.get<ApiResponseDao>().getApiResponse("https://pokeapi.co/api/v2/pokemon-species/25/"))
        // With the server stopped, the same result can only come from the stored response.
        StubServer.stop(stubUrl!!)
        assertEquals(names, repository.getPokemonLanguagesById(25))
    }

    @Test
    fun abilitiesOfAPokemonAndThePokemonHeldInTheDatabaseWithAnAbility() = runBlocking {
        writePikachu()
        // The short effect holds a double space and a newline, which the assertion below expects
        // as single spaces.
        write("pokeapi/ability/9.json", """{"id":9,"name":"static","effect_entries":[${english("May  paralyze\non contact.", "Paralyzes 30% of the time.")}]}""")
        write("pokeapi/ability/31.json", """{"id":31,"name":"lightning-rod","effect_entries":[${english("Draws Electric moves.")}],
            "pokemon":[{"pokemon":{"name":"pikachu","url":"https://pokeapi.co/api/v2/pokemon/25/"}},
                       {"pokemon":{"name":"raichu","url":"https://pokeapi.co/api/v2/pokemon/26/"}}]}""")
        val abilities = start().abilityRepository

        // Names are title-cased from their hyphenated form, hidden comes from the pokemon's own
        // entry, and ability 31, which has one text only, repeats it as both effects.
        assertEquals(listOf("9 Static May paralyze on contact. Paralyzes 30% of the time. false", "31 Lightning Rod Draws Electric moves. Draws Electric moves. true"),
            abilities.getAbilities(25).map { "${it.id} ${it.name} ${it.shortEffect} ${it.effect} ${it.hidden}" })

        // Ability 31 lists ids 25 and 26, and only id 25 comes back.
        val holders = abilities.getAbilityPokemonListById(31)
        // hidden is true because ability 31 is the hidden one for id 25.
        assertEquals(listOf("Pikachu 25 true"), holders.map { "${it.name} ${it.id} ${it.ability.hidden}" })
        assertEquals(listOf("Static", "Lightning Rod"), holders[0].abilities.map { it.name })
    }

    @Test
    fun levelUpMovesOfAPokemonAtTheirLatestLevelLowestFirst() = runBlocking {
        writePikachu()
        write("pokeapi/move/98.json", """{"name":"quick-attack","type":{"name":"normal"},"effect_entries":[${english("Usually goes first.")}]}""")
        write("pokeapi/move/84.json", """{"name":"thunder-shock","type":{"name":"electric"},"effect_chance":10,
            "effect_entries":[${english("Has a \$effect_chance% chance to paralyze the target.")}]}""")
        val moves = start().moveRepository.getMoves(25)
        // Only level-up learning counts, so machine-only thunderbolt is left out; quick-attack is
        // listed at 10, the higher of its levels; results run lowest level first; and
        // $effect_chance in the text becomes 10.
        assertEquals(listOf("1 Thunder Shock ELECTRIC Has a 10% chance to paralyze the target.", "10 Quick Attack NORMAL Usually goes first."),
            moves.map { "${it.level} ${it.name} ${it.type} ${it.description}" })
    }

    @Test
    fun popularWallpapersHeldInTheDatabaseByLikesRefetchedOnlyWhenStaleAndKeptWhenTheBackendFails() = runBlocking {
        // Ranked by likes, most first: 14 with 9, 13 with 5, 1 with 2; 999 has no wallpaper and is
        // left out.
        write("backend/wallpapers.json", """[{"wallpaper_id":13,"likes":5},{"wallpaper_id":14,"likes":9},{"wallpaper_id":1,"likes":2},{"wallpaper_id":999,"likes":50}]""")
        val wallpapers = start().pokemonWallpaperRepository
        val responses = koin!!.get<ApiResponseDao>()
        val url = "https://backend.example/weather/api/wallpapers/popular?limit=50"
        suspend fun popular() = wallpapers.getPopularPokemonWallpapers().map { "${it.id} ${it.name} ${it.ranking}" }
        // Rewrites the stored response with time 0, so the next read finds it stale.
        suspend fun age() = responses.insertApiResponse(PokeApiResponse(url, responses.getApiResponse(url)!!.json, 0))

        assertEquals(listOf("14 Pikachu-Shiny 1", "13 Pikachu 2", "1 Bulbasaur 3"), popular())
        write("backend/wallpapers.json", """[{"wallpaper_id":13,"likes":5},{"wallpaper_id":1,"likes":20}]""")
        // The file changed but the stored response is still fresh, so the earlier ranking comes
        // back.
        assertEquals(listOf("14 Pikachu-Shiny 1", "13 Pikachu 2", "1 Bulbasaur 3"), popular())
        age()
        // Once stale, the new file is fetched: 1 with 20 likes now ranks before 13, and 14 is
        // gone.
        assertEquals(listOf("1 Bulbasaur 0", "13 Pikachu 1"), popular())
        age()
        // Stale again with the server down, the last stored list is kept.
        StubServer.stop(stubUrl!!)
        assertEquals(listOf("1 Bulbasaur 0", "13 Pikachu 1"), popular())
    }

    @Test
    fun likesAreStoredLocallyThenPostedAndTheBackendCountsComeBack() = runBlocking {
        write("backend/wallpapers.json", """[{"wallpaper_id":13,"likes":5},{"wallpaper_id":14,"likes":9}]""")
        val wallpapers = start().pokemonWallpaperRepository
        val likes = koin!!.get<PokemonWallpaperLikeDao>()
        suspend fun stored() = likes.getLikesSnapshot().sortedBy { it.wallpaperId }
            .map { "${it.wallpaperId} ${it.liked} ${it.likes} ${it.previousLiked}" }

        // A local change is stored with previousLiked false until it is synced.
        wallpapers.updatePokemonWallpaperLike(PokemonWallpaperLike(13, true, 6))
        assertEquals(listOf("13 true 6 false"), stored())
        wallpapers.syncPokemonWallpaperLikes()
        // After the sync, 13's previousLiked matches its like, and the backend counts add
        // wallpaper 14 as not liked with 9.
        assertEquals(listOf("13 true 6 true", "14 false 9 false"), stored())
        assertEquals(PokemonWallpaperLike(13, true, 6), wallpapers.getPokemonWallpaperLikeWithUpdates(13).first())

        wallpapers.updatePokemonWallpaperLike(PokemonWallpaperLike(13, false, 5))
        wallpapers.syncPokemonWallpaperLikes()
        // Unliking and syncing leave 13 with liked and previousLiked both false.
        assertEquals(listOf("13 false 5 false", "14 false 9 false"), stored())
        // getAllLikes returns no rows once nothing is liked.
        assertEquals(0, likes.getAllLikes().size)
    }
}
