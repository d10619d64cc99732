/*
 * Builds the weather, time zone, holiday, Flickr and Wikipedia repositories through the app's Koin
 * definitions and checks what they return when every remote call is answered from JSON files the
 * tests write into a temporary folder. start launches the stub server on that folder, sets its URL
 * as a system property, and starts Koin with the core and database modules plus a test module that
 * supplies the Android pieces and registers each definition's result under the type the tests ask
 * for. stop tears all of it down, so each test begins with an empty folder, a fresh object graph
 * and the device's own time zone. Each test writes its replies before resolving a repository, then
 * runs the suspend calls through call.
 */
package app.flickr

import ads.FeatureFlagManager
import ads.RandomStringGenerator
import ads.RemoteConfigManager
import ads.SettingsManager
import address.Address2
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import androidx.preference.PreferenceManager
import app.di.ApiClientDefinition
import app.di.AWWeatherDataSourceDefinition
import app.di.ComposedRepositoryDefinition
import app.di.CoreModule
import app.di.FlickrPhotoRepositoryDefinition
import app.di.HolidayRepositoryDefinition
import app.di.ModuleDefinitions
import app.di.TimeZoneRepositoryDefinition
import app.di.PlainStoreDefinition
import app.di.SettingsManagerDefinition
import app.di.PreferencesStoreDefinition2
import app.di.OwmWeatherDataSourceDefinition
import app.di.WeatherApiRepositoryDefinition
import app.model.holiday.Holiday
import app.pokemon.paging.AWWeatherDataSource
import app.pokemon.paging.OwmWeatherDataSource
import com.squareup.moshi.Moshi
import java.io.File
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.units.WeatherSource
import network.StubRoutingInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The weather-side repositories as the app's Koin definitions build them (services from CoreModule,
 * AppDatabase and DAOs from ModuleDefinitions), against the stub server on data each test writes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherRepositoriesTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so files
     * written by one test never answer another test's requests.
     */
    @get:Rule
    val data = TemporaryFolder()

    /**
     * Address of the running stub server, kept so stop can shut down that same server.
     */
    private lateinit var stubUrl: String
    /**
     * One instance shared with Koin through appModule, so a test can change its defaults after the
     * repositories are built and the repositories see the change.
     */
    private val remoteConfig = v9.c_2()
    /**
     * Captured when the test instance is created, before any test changes the default, and put
     * back in stop.
     */
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun start() {
        // The server serves the temporary folder; its URL is then set under
        // StubRoutingInterceptor's key, and both steps are undone in stop.
        stubUrl = StubServer.start(data.root, 0)
        System.setProperty(StubRoutingInterceptor.PROPERTY, stubUrl)
        val app = RuntimeEnvironment.getApplication()
        // What the app's AppModule (not yet in the build) gives the definitions.
        val appModule = module {
            single<Context> { app }
            // Built from the Context registered above, so the test and the repositories share one
            // default preferences file; the OpenWeatherMap test writes a stored forecast straight
            // into it.
            single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(get<Context>()) }
            // A single Geocoder, so the answers the holiday tests program through its Robolectric
            // shadow reach whatever resolves Geocoder from Koin.
            single { Geocoder(get()) }
            single<CoroutineDispatcher> { Dispatchers.IO }
            single { Moshi.Builder().build() }
            // Registers the field's instance rather than a new one, which is what lets a test
            // reach the object the repositories hold.
            single<v9.c_2> { remoteConfig }
            // Each definition object is invoked with the Koin scope and the parameters, and its
            // result is cast so Koin registers it under the cast type, the one the other
            // definitions and get ask for.
            single { ApiClientDefinition.INSTANCE.invoke(this, it) as RemoteConfigManager }
            single { PreferencesStoreDefinition2.INSTANCE.invoke(this, it) as FeatureFlagManager }
            single { SettingsManagerDefinition.INSTANCE.invoke(this, it) as SettingsManager }
            single { PlainStoreDefinition.INSTANCE.invoke(this, it) as RandomStringGenerator }
            single { AWWeatherDataSourceDefinition.INSTANCE.invoke(this, it) as AWWeatherDataSource }
            single { OwmWeatherDataSourceDefinition.INSTANCE.invoke(this, it) as OwmWeatherDataSource }
            single { ComposedRepositoryDefinition.INSTANCE.invoke(this, it) as WeatherRepository }
            single { TimeZoneRepositoryDefinition.INSTANCE.invoke(this, it) as TimeZoneRepository }
            single { WeatherApiRepositoryDefinition.INSTANCE.invoke(this, it) as WikipediaRepository }
            single { HolidayRepositoryDefinition.INSTANCE.invoke(this, it) as HolidayRepository }
            single { FlickrPhotoRepositoryDefinition.INSTANCE.invoke(this, it) as FlickrPhotoRepository }
        }
        // Koin's context is global, which is why stop must call stopKoin before the next test
        // starts it again.
        startKoin { modules(CoreModule.coreModule, ModuleDefinitions.module, appModule) }
    }

    @After
    fun stop() {
        stopKoin()
        // Restores the default that holidayIsLookedUpOnThePlacesDateNotTheDevicesDate replaces,
        // since a changed default would otherwise carry over into later tests in the same process.
        TimeZone.setDefault(defaultZone)
        System.clearProperty(StubRoutingInterceptor.PROPERTY)
        StubServer.stop(stubUrl)
    }

    /**
     * Resolves from the global Koin context, so it works only between start and stop.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    private fun write(path: String, json: String) {
        // Creates any missing parent folders and overwrites an earlier file at the same path.
        File(data.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    /**
     * Blocks the test thread until the suspend block finishes and returns its value; an exception
     * thrown by the block propagates and fails the test.
     */
    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /**
     * Writes replies for both weather providers and the air quality feed, all at the coordinates
     * the tests query (51.5074, -0.1278); the Key in locations.json names the folder that holds
     * AccuWeather's current and daily replies.
     */
    private fun writeWeather() {
        write("accuweather/locations.json", """[{"Key": "328328", "GeoPosition": {"Latitude": 51.5074, "Longitude": -0.1278}}]""")
        write("accuweather/328328/currentconditions.json", """[{"EpochTime": 1797422400, "WeatherText": "Cloudy",
            "WeatherIcon": 7, "IsDayTime": true, "Temperature": {"Imperial": {"Value": 46}},
            "RealFeelTemperature": {"Imperial": {"Value": 41}}, "RelativeHumidity": 86, "DewPoint": {"Imperial": {"Value": 40}},
            "Wind": {"Direction": {"English": "SW"}, "Speed": {"Imperial": {"Value": 12.7}}}, "UVIndex": 0, "UVIndexText": "Low", "CloudCover": 95}]""")
        write("accuweather/328328/daily.json", """{"Headline": {"Text": "Rain at times"}, "DailyForecasts": [
            {"EpochDate": 1797404400, "Sun": {"EpochRise": 1797408180, "EpochSet": 1797436260},
             "Temperature": {"Minimum": {"Value": 38}, "Maximum": {"Value": 47}}, "AirAndPollen": [{"Name": "AirQuality", "Value": 42}],
             "Day": {"Icon": 12, "IconPhrase": "Showers", "Wind": {"Speed": {"Value": 9}, "Direction": {"English": "W"}}}},
            {"EpochDate": 1797490800, "Sun": {"EpochRise": 1797494580, "EpochSet": 1797522660},
             "Temperature": {"Minimum": {"Value": 39}, "Maximum": {"Value": 48}},
             "Day": {"Icon": 7, "IconPhrase": "Cloudy", "Wind": {"Speed": {"Value": 10}, "Direction": {"English": "W"}}}}]}""")
        write("openweathermap/weather/london.json", """{"coord": {"lat": 51.5074, "lon": -0.1278}, "dt": 1797422500,
            "main": {"temp": 45.5, "feels_like": 40.5, "temp_min": 41.5, "temp_max": 48.5, "pressure": 1012, "humidity": 81},
            "weather": [{"id": 803, "main": "Clouds", "description": "broken clouds", "icon": "04d"}],
            "wind": {"speed": 11.5, "deg": 230}, "clouds": {"all": 75}, "sys": {"sunrise": 1797408200, "sunset": 1797436300}}""")
        write("openweathermap/onecall/london.json", """{"lat": 51.5074, "lon": -0.1278, "current": {}, "hourly": [],
            "daily": [{"dt": 1797404400, "temp": {"min": 40.5, "max": 49.5},
              "weather": [{"id": 500, "main": "Rain", "description": "light rain", "icon": "10d"}], "wind_speed": 10.5, "wind_deg": 250}]}""")
        write("waqi/feeds.json", """[{"aqi": 57, "idx": 1, "city": {"geo": [51.5074, -0.1278]}}]""")
    }

    /** Runs the main looper until the settings initializer has published the stored source. */
    private fun loadedSettings(): SettingsManager {
        val settings = get<SettingsManager>()
        // Polls for at most five seconds; on timeout the settings are returned anyway with source
        // still null.
        val until = System.currentTimeMillis() + 5000
        while (settings.source.value == null && System.currentTimeMillis() < until) {
            // Idling runs the work queued on the main looper, and the short sleep gives work on
            // other threads time to post its result there.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return settings
    }

    @Test
    fun weatherComesFromAccuWeatherByDefault() {
        // No source is set, so this pins the default provider: currentconditions.json carries no
        // high, low, sunrise, sunset or air quality, so the expected 47 and 38, the sun times and
        // 42 all come from the first entry of daily.json.
        writeWeather()
        val repository = get<WeatherRepository>()
        val current = call { repository.fetchMoonPhase(51.5074f, -0.1278f) }!!
        assertEquals(listOf(46f, 41f, 47f, 38f), listOf(current.temp, current.feelsLike, current.high, current.low).map { it.value })
        assertEquals("Cloudy", current.description)
        assertEquals(12.7f to "SW", current.wind.speed.value to current.wind.direction)
        assertEquals(listOf(86, 95, 40f), listOf(current.humidity, current.cloudCover, current.dewPoint.value))
        assertEquals(listOf(1797408180L, 1797436260L), listOf(current.sunrise, current.sunset))
        assertEquals(42, current.airQuality.value)
        val daily = call { repository.fetchAlerts(51.5074f, -0.1278f) }
        // Descriptions come from each day's IconPhrase and the maxima from Temperature.Maximum, in
        // the order of DailyForecasts.
        assertEquals(listOf("Showers" to 47f, "Cloudy" to 48f), daily.map { it.description to it.max.value })
        assertEquals(listOf(38f, 39f), daily.map { it.min.value })
        assertTrue(daily.all { it.source == WeatherSource.ACCU_WEATHER })
    }

    @Test
    fun chosenOpenWeatherMapServesTheWeatherUntilRemoteConfigDisablesIt() {
        writeWeather()
        // Waiting for the stored settings means the stored source has been published before
        // setSource replaces it.
        val settings = loadedSettings()
        settings.setSource(WeatherSource.OPEN_WEATHER_MAP)
        settings.applyChanges()
        // A forecast stored today that no longer parses (an older app's) is fetched again.
        get<SharedPreferences>().edit().putString("ONE_CALL_WEATHER_51.5074_-0.1278", "{\"daily\": 1}")
            .putLong("ONE_CALL_WEATHER_LAST_UPDATED_51.5074_-0.1278", System.currentTimeMillis()).commit()
        // The preference keys carry the same coordinates as the query, and the stored value has
        // daily as a number, so the single daily entry checked below can only come from
        // onecall/london.json.
        val repository = get<WeatherRepository>()
        val current = call { repository.fetchMoonPhase(51.5074f, -0.1278f) }!!
        // Current values come from weather/london.json in the order temp, feels_like, temp_max,
        // temp_min, and air quality 57 comes from the WAQI feed.
        assertEquals(listOf(45.5f, 40.5f, 48.5f, 41.5f), listOf(current.temp, current.feelsLike, current.high, current.low).map { it.value })
        // The provider's lower-case description is expected with its first letter capitalised.
        assertEquals("Broken clouds", current.description)
        // A wind bearing of 230 degrees is expected to read as SW.
        assertEquals("SW", current.wind.direction)
        assertEquals(listOf(81, 75), listOf(current.humidity, current.cloudCover))
        assertEquals(listOf(1797408200L, 1797436300L), listOf(current.sunrise, current.sunset))
        assertEquals(57, current.airQuality.value)
        val daily = call { repository.fetchAlerts(51.5074f, -0.1278f) }.single()
        assertEquals(listOf(49.5f, 40.5f), listOf(daily.max.value, daily.min.value))
        assertEquals("Light rain" to WeatherSource.OPEN_WEATHER_MAP, daily.description to daily.source)
        // OpenWeatherMap knows units=imperial (Fahrenheit, mph) only in lower case.
        val owmRequests = get<OkHttpClient>().cache!!.urls().asSequence().filter { "/api.openweathermap.org/" in it }.toList()
        // Two cached OpenWeatherMap URLs are expected, one for the current weather and one for the
        // one-call forecast, and each must carry the lower-case unit parameter.
        assertEquals(2, owmRequests.size)
        assertTrue(owmRequests.toString(), owmRequests.all { "units=imperial" in it })

        // The same remoteConfig the repository was built with is changed, and the next fetch on
        // the same repository returns AccuWeather's 46, so the provider is chosen on each call
        // rather than fixed when the repository is built.
        remoteConfig.setDefaults(mapOf("disable_open_weather_map" to true))
        assertEquals(46f, call { repository.fetchMoonPhase(51.5074f, -0.1278f) }!!.temp.value)
    }

    @Test
    fun timeZoneIsFetchedOnceThenReadFromTheDatabase() {
        // Only one zone is served, for Tokyo's coordinates.
        write("timezonedb/zones.json", """[{"lat": 35.6895, "lng": 139.6917, "countryCode": "JP", "zoneName": "Asia/Tokyo"}]""")
        val repository = get<TimeZoneRepository>()
        assertEquals("Asia/Tokyo", call { repository.getTimeZone(35.6895f, 139.6917f) }.id)
        // Once the reply is deleted, the second lookup, at nearby but different coordinates, can
        // only succeed from what the first lookup stored in the database.
        File(data.root, "timezonedb/zones.json").delete()
        assertEquals("Asia/Tokyo", call { repository.getTimeZone(35.70f, 139.70f) }.id)
    }

    /**
     * Serves one British and one Japanese holiday with matching Wikipedia pages, and makes the
     * Geocoder answer reverse lookups with an address in the given country at the given point.
     */
    private fun writeHolidays(country: String, lat: Double, lon: Double) {
        write("backend/holidays.json", """[
            {"name": "christmas day", "description": "Christmas Day is a bank holiday. It falls on 25 December.",
             "country": {"id": "gb"}, "date": {"iso": "2026-12-25", "datetime": {"year": 2026}}},
            {"name": "The Emperor's Birthday", "description": "A national holiday in Japan.",
             "country": {"id": "jp"}, "date": {"iso": "2026-02-23", "datetime": {"year": 2026}}}]""")
        write("wikipedia/pages.json", """[{"pageid": 5941, "title": "Christmas Day", "snippet": "Christmas is celebrated on 25 December."},
            {"pageid": 6200, "title": "The Emperor's Birthday", "snippet": "A national holiday in Japan."}]""")
        shadowOf(get<Geocoder>()).setFromLocation(listOf(Address(Locale.ROOT).apply {
            countryCode = country
            latitude = lat
            longitude = lon
        }))
    }

    @Test
    fun holidayOfThePlaceAndDayComesWithItsWikipediaLink() {
        writeHolidays("gb", 51.5074, -0.1278)
        val repository = get<HolidayRepository>()
        val london = TimeZone.getTimeZone("Europe/London")
        // The moment is an epoch second built in the place's own zone, and the same zone is passed
        // to getHoliday.
        val noon = ZonedDateTime.of(2026, 12, 25, 12, 0, 0, 0, ZoneId.of("Europe/London")).toEpochSecond()
        val holiday = call { repository.getHoliday(51.5074f, -0.1278f, noon, london) }
        // The expected name is the Wikipedia page title rather than the lower-case backend name,
        // the description is cut before its first full stop, and the link is built from the title
        // with spaces turned into underscores.
        assertEquals(Holiday("Christmas Day", "Christmas Day is a bank holiday", "https://en.wikipedia.org/wiki/Christmas_Day"), holiday)
        // No holiday that day: the feature flags (off) decide whether a stand-in is shown.
        assertNull(call { repository.getHoliday(51.5074f, -0.1278f, noon + 2 * 86400, london) })
    }

    @Test
    fun holidayIsLookedUpOnThePlacesDateNotTheDevicesDate() {
        // The device zone moves far west of the place so the two calendars disagree: 08:00 in
        // Tokyo (UTC+9) is 23:00 UTC and 15:00 in Los Angeles (UTC-8), both on the previous day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        writeHolidays("jp", 35.6895, 139.6917)
        val repository = get<HolidayRepository>()
        // 08:00 on 23 February in Tokyo is still 22 February on the device.
        val morning = ZonedDateTime.of(2026, 2, 23, 8, 0, 0, 0, ZoneId.of("Asia/Tokyo")).toEpochSecond()
        val holiday = call { repository.getHoliday(35.6895f, 139.6917f, morning, TimeZone.getTimeZone("Asia/Tokyo")) }
        // Finding the holiday shows that the date is taken in the zone passed in, not in the
        // device default.
        assertEquals("The Emperor's Birthday", holiday?.name)
    }

    @Test
    fun flickrPhotoNearThePlaceIsALandscapeCityShotWithoutPeople() {
        // Of the four photos only the last is wider than tall, near London and without the people
        // tag: the first is taller than wide, the second is tagged people and the third lies in
        // Tokyo.
        write("flickr/photos.json", """[
            {"title": "portrait of big ben", "url_z": "https://live.staticflickr.com/1/tall_z.jpg", "width_z": 360, "height_z": 640,
             "latitude": 51.5007, "longitude": -0.1246, "tags": "city buildings"},
            {"title": "friends on the bridge", "url_z": "https://live.staticflickr.com/1/people_z.jpg", "width_z": 640, "height_z": 360,
             "latitude": 51.5055, "longitude": -0.0754, "tags": "city buildings people"},
            {"title": "shinjuku skyline", "url_z": "https://live.staticflickr.com/1/tokyo_z.jpg", "width_z": 640, "height_z": 360,
             "latitude": 35.6938, "longitude": 139.7034, "tags": "city buildings"},
            {"title": "tower bridge at dusk", "url_z": "https://live.staticflickr.com/1/bridge_z.jpg", "width_z": 640, "height_z": 400,
             "latitude": 51.5055, "longitude": -0.0754, "tags": "london city buildings bridge"}]""")
        val photo = call { get<FlickrPhotoRepository>().getFlickrPhotoForAddress(Address2(name = "London", latitude = 51.5074f, longitude = -0.1278f)) }!!
        assertEquals("https://live.staticflickr.com/1/bridge_z.jpg", photo.imageUrl)
        // Each word of the lower-case Flickr title is expected to be capitalised.
        assertEquals("Tower Bridge At Dusk", photo.title)
        assertEquals(640 to 400, photo.width to photo.height)
    }

    @Test
    fun wikipediaImageUrlTakesTheWantedWidth() {
        // The served thumbnail carries a 50-pixel width in its file name.
        write("wikipedia/pages.json", """[{"pageid": 17867, "title": "London", "snippet": "London is the capital of England.",
            "thumbnail": {"source": "https://upload.wikimedia.org/wikipedia/commons/thumb/6/67/London_Skyline.png/50px-London_Skyline.png"}}]""")
        val url = call { get<WikipediaRepository>().getWikipediaImageUrl("London") }!!
        // The repository returns a format string whose placeholder stands where the width was in
        // the thumbnail path, so formatting it with 640 asks for a 640-pixel image.
        assertEquals("https://upload.wikimedia.org/wikipedia/commons/thumb/6/67/London_Skyline.png/640px-London_Skyline.png", String.format(url, 640))
    }
}
