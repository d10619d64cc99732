/*
 * Each test starts Koin with the app's core and shared modules plus a local module, gets a new
 * repository on every call to repository(), and drives the device through Robolectric shadows.
 * Permissions are granted per test, a last known location or a simulated fix is set on
 * ShadowLocationManager, and the shadow Geocoder returns one Paris address for any lookup. stop
 * tears Koin down after each test, so the next start begins clean.
 */
package app.flickr

import ads.FeatureFlagManager
import ads.SettingsManager
import address.model.DbAddress
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.preference.PreferenceManager
import app.di.CoreModule
import app.di.LocationProviderDefinition
import app.di.ModuleDefinitions
import app.di.SettingsManagerDefinition
import app.di.PreferencesStoreDefinition2
import app.model.type.LocationMode
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * LocationRepository as the app's LocationProviderDefinition builds it; the device is Robolectric's
 * (permissions, ShadowLocationManager, ShadowGeocoder), the fused client the stand-in over LocationManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(LocationManager::class.java)
    /**
     * The device fix used by the tests; its time is set to the current clock.
     */
    private val paris = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 48.8566
        longitude = 2.3522
        time = System.currentTimeMillis()
    }

    @Before
    fun start() {
        // What the app's AppModule (not yet in the build) gives the definitions; a factory, so each get
        // is a new repository, as after a restart.
        val appModule = module {
            single<Context> { app }
            single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(get<Context>()) }
            // A single Geocoder, so the shadow configured in start is the same one the repository
            // uses.
            single { Geocoder(get()) }
            single<CoroutineDispatcher> { Dispatchers.IO }
            // The definitions are invoked directly with this scope and the parameters, and the
            // casts register them under these types.
            single { PreferencesStoreDefinition2.INSTANCE.invoke(this, it) as FeatureFlagManager }
            single { SettingsManagerDefinition.INSTANCE.invoke(this, it) as SettingsManager }
            factory { LocationProviderDefinition.INSTANCE.invoke(this, it) as LocationRepository }
        }
        startKoin { modules(CoreModule.coreModule, ModuleDefinitions.module, appModule) }
        val address = Address(Locale.FRANCE).apply { locality = "Paris"; countryCode = "FR" }
        // Every reverse lookup on this Geocoder returns the Paris address, whatever the
        // coordinates.
        shadowOf(GlobalContext.get().get<Geocoder>()).setFromLocation(listOf(address))
    }

    @After
    fun stop() = stopKoin()

    private fun repository(): LocationRepository = GlobalContext.get().get()

    /**
     * runBlocking makes each suspending call finish before the next assertion runs.
     */
    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Test
    fun currentAddressComesFromTheDeviceLocationAndIsCached() {
        grant()
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, paris)
        val current = call { repository().getCurrentAddress() }
        assertEquals(listOf("Paris", "FR"), listOf(current.name, current.countryCode))
        // The repository keeps floats, so the fix's doubles are compared as 48.8566f and 2.3522f.
        assertEquals(48.8566f to 2.3522f, current.latitude to current.longitude)
        assertEquals(LocationMode.CURRENT_LOCATION, current.locationType)

        // A new repository reuses the stored fix within the refresh interval, without asking the device.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        // With no last location and fine location denied, the device cannot answer, so the result
        // below can only come from what the first call stored.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val cached = call { repository().getCurrentAddress() }
        assertEquals(listOf("Paris", 48.8566f, 2.3522f), listOf(cached.name, cached.latitude, cached.longitude))
    }

    @Test
    fun withoutALastLocationTheFirstFixOfTheRacingProvidersIsTaken() {
        grant()
        // Launched on the main dispatcher and not awaited, so the request is still waiting while
        // the test feeds a fix; idle runs the queued main-thread work up to that wait.
        val pending = CoroutineScope(Dispatchers.Main).async { repository().getCurrentAddress() }
        shadowOf(Looper.getMainLooper()).idle()
        // The fused updates and LocationManager's own request both get this fix; only the first resumes.
        shadowOf(locationManager).simulateLocation(paris)
        shadowOf(Looper.getMainLooper()).idle()
        // isCompleted shows that the simulated fix alone resumed the call, before await is
        // reached.
        assertTrue(pending.isCompleted)
        assertEquals(listOf("Paris", 48.8566f, 2.3522f), call { pending.await() }.let { listOf(it.name, it.latitude, it.longitude) })
    }

    @Test
    fun withoutPermissionTheFirstSavedAddressIsSelectedElseLocationFails() {
        val repository = repository()
        // With no permission and no saved address, getSelectedAddress throws LocationException.
        assertThrows(LocationRepository.LocationException::class.java) { call { repository.getSelectedAddress(false) } }

        // The saved address is inserted unselected.
        call { repository.addressDao.insert(DbAddress(0, "Lyon", 45.76f, 4.84f, false, "FR")) }
        assertEquals("Lyon", call { repository.getSelectedAddress(false) }.name)
        // The lookup also marks that address selected in the database, and single checks it is the
        // only row.
        assertTrue(call { repository.addressDao.getAll() }.single().isSelected)
    }
}
