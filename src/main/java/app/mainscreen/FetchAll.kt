package app.mainscreen

import ads4.ScreenAdUnit
import app.billing.ProductType
import app.ext.awaitOrNull
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * Loads the weather, time zone, holiday, Pokémon, native ad and wallpaper state of this page's
 * address and posts them as one Success. The weather calls are required: a failure there leaves
 * this call, and launchSafelyWithFinally's final action posts the error state. The holiday, the
 * Pokémon, the ad and the purchase state are optional and come out null when they fail.
 * forceRefresh first drops the weather source's cached answers for the address.
 */
internal suspend fun MainViewModel2.fetchAll(forceRefresh: Boolean) = supervisorScope {
    val address = address ?: return@supervisorScope
    val latitude = address.latitude
    val longitude = address.longitude
    if (forceRefresh) {
        weatherRepository.fetchAndCacheWeather(latitude, longitude)
    }
    val timeZone = timeZoneRepository.getTimeZone(latitude, longitude)
    val currentWeather = async { weatherRepository.fetchMoonPhase(latitude, longitude) }
    val hourlyWeather = async { weatherRepository.fetchWeeklyForecasts(latitude, longitude) }
    val dailyWeather = async { weatherRepository.fetchAlerts(latitude, longitude) }
    val alerts = async { weatherRepository.fetchHourlyForecasts(latitude, longitude) }
    val weatherSummary = async { weatherRepository.fetchCurrentConditions(latitude, longitude) }
    val holiday = async {
        val localTimeInSeconds = Calendar.getInstance(timeZone).timeInMillis / 1000L
        holidayRepository.getHoliday(latitude, longitude, localTimeInSeconds, timeZone)
    }
    // One random Pokémon per load, and three others as the wrong answers of its quiz.
    val pokemonList = async {
        val ids = pokemonRepository.getPokemonIds().shuffled().take(QUIZ_SIZE)
        pokemonRepository.getPokemonListByIds(ids)
    }
    val nativeAd = async { nativeAdsRepository.getNativeAd(ScreenAdUnit.MAIN_FRAGMENT) }
    val purchaseState = async { purchaseStateManager.getPurchaseState(ProductType.POKEMON_WALLPAPERS) }

    val pokemons = awaitOrNull(pokemonList).orEmpty()
    val pokemon = pokemons.firstOrNull()
    // The Pokémon card shows either the quiz or one of the Pokémon's wallpapers (when wallpapers
    // are switched on and it has one), picked at random when both are possible.
    val wallpaper = if (settingsManager.pokemonWallpapers) pokemon?.wallpapers?.randomOrNull() else null
    val quiz = if (pokemons.size == QUIZ_SIZE && (wallpaper == null || kotlin.random.Random.nextBoolean())) {
        pokemons.shuffled()
    } else {
        emptyList()
    }
    mutableState.postValue(
        MainViewModel2.UiState.Success(
            address,
            currentWeather.await(),
            pokemon,
            hourlyWeather.await(),
            dailyWeather.await(),
            alerts.await().firstOrNull(),
            weatherSummary.await(),
            timeZone,
            awaitOrNull(holiday),
            awaitOrNull(nativeAd),
            quiz,
            if (quiz.isEmpty()) wallpaper else null,
            if (wallpaper != null) awaitOrNull(purchaseState) else null,
        )
    )
}

private const val QUIZ_SIZE = 4
