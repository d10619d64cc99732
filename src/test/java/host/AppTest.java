// Test support (not app code): the app as a user starts it. Robolectric makes the manifest's
// GalreTorApplication for each test; the stub server answers from the sample data folder
// (stubs/data, or -Dstub.data=<dir>) and the galretor.stub.url property routes the app to it; the user has granted
// location and stands in London, the sample data's first place. The helpers drive the main looper
// while the app's IO threads, Glide and the stub server work on real threads.
package host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Stream;

import network.StubRoutingInterceptor;
import stubserver.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobKt;

import com.karumi.dexter.DexterActivity;
import com.valletec.galretor.ui.screen.loading.LoadingActivity;
import com.valletec.galretor.ui.screen.main.MainActivity;

import app.mainscreen.MainFragment;

public abstract class AppTest {
    protected static String stubUrl;
    protected Application app;
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private String copyUrl;

    @BeforeClass
    public static void startStubServer() throws IOException {
        stubUrl = StubServer.start(new File(System.getProperty("stub.data", "stubs/data")), 0);
        System.setProperty(StubRoutingInterceptor.PROPERTY, stubUrl);
    }

    @AfterClass
    public static void stopStubServer() {
        System.clearProperty(StubRoutingInterceptor.PROPERTY);
        StubServer.stop(stubUrl);
    }

    @Before
    public void standInLondon() {
        // Frames come only as the clock advances, so a looping animation cannot keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // A new device: the store stand-in owns nothing and offers nothing until the test says so.
        com.android.billingclient.api.BillingClient.resetForTest();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5074);
        london.setLongitude(-0.1278);
        london.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, london);
        Address address = new Address(Locale.UK);
        address.setLatitude(51.5074);
        address.setLongitude(-0.1278);
        address.setLocality("London");
        address.setCountryCode("GB");
        address.setCountryName("United Kingdom");
        shadowOf(koin(Geocoder.class)).setFromLocation(Collections.singletonList(address));
    }

    @After
    public void stopKoin() {
        ShadowChoreographer.setPaused(false);
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A copy of the sample data that the test may change, with the app routed to a stub server on it. */
    protected File sampleDataCopy() throws IOException {
        Path from = Paths.get("stubs/data");
        Path to = folder.newFolder("data").toPath();
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Files.copy(path, to.resolve(from.relativize(path).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        copyUrl = StubServer.start(to.toFile(), 0);
        System.setProperty(StubRoutingInterceptor.PROPERTY, copyUrl);
        return to.toFile();
    }

    @After
    public void routeBackToTheSampleData() {
        if (copyUrl == null) return;
        StubServer.stop(copyUrl);
        System.setProperty(StubRoutingInterceptor.PROPERTY, stubUrl);
    }

    /** What the app's Koin container gives for the type. */
    protected static <T> T koin(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Advances the main looper's clock, running what falls due. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, with real time for the IO threads, until the condition holds (20 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            idle(50);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** Runs one of the app's suspend calls on the IO dispatcher while the main looper runs; returns its result. */
    protected static <T> T await(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> call) {
        Deferred<T> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, call);
        waitFor("the app's call", result::isCompleted);
        return result.getCompleted();
    }

    /** Creates, starts and resumes the activity that the intent names, as the system does. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next activity the given one starts; returns its intent. */
    protected static Intent waitForStart(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("a started screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Launches the next activity the given one started, after checking its class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = waitForStart(from);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            fail("Started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return launch(type, next);
    }

    /** A Remote Config value as a fetch gives it (the stand-in keeps it for the run). */
    protected static void remote(String key, Object value) {
        v9.c_2.getInstance().setDefaults(Collections.singletonMap(key, value));
    }

    /**
     * Runs the launcher's loading screen and Dexter's location prompt, answered as granted or denied, until the
     * loading opens the next screen; returns that intent. The prompt and the next screen may start in either order.
     */
    public static Intent startFromLauncher(Application app, boolean grant) {
        launch(LoadingActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent[] next = new Intent[1];
        waitFor("the screen after loading to be started", () -> {
            next[0] = shadowOf(app).getNextStartedActivity();
            if (next[0] != null && DexterActivity.class.getName().equals(next[0].getComponent().getClassName())) {
                DexterActivity permissions = launch(DexterActivity.class, next[0]);
                if (!grant) {
                    permissions.onRequestPermissionsResult(42,
                            new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                            new int[] {-1, -1});
                }
                return false;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** The launcher's way in: the loading screen, the location prompt, then the main screen with its first page shown. */
    protected MainActivity openMainScreen() {
        MainActivity main = launch(MainActivity.class, startFromLauncher(app, true));
        waitFor("the main screen's weather", () -> findText(main.getWindow().getDecorView(), "London") != null);
        // Each page publishes again as its later parts come in, rebuilding its list: the user acts once it is done.
        waitFor("the main screen's loading", () -> main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MainFragment).noneMatch(page -> loading(
                        ((kotlin.Lazy<ViewModel>) ReflectionHelpers.getField(page, "viewModel$delegate")).getValue())));
        idle(50);
        return main;
    }

    /** Whether the view model still runs work in its scope. */
    protected static boolean loading(ViewModel model) {
        return JobKt.getJob(ViewModelKt.getViewModelScope(model).getCoroutineContext()).getChildren().iterator().hasNext();
    }

    /** The visible texts under the view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, v -> v instanceof TextView)) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) texts.add(text.toString());
        }
        return texts;
    }

    /** The first visible TextView under the view whose text is the given one, or null. */
    protected static TextView findText(View root, String text) {
        List<View> found = views(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** Clicks the visible view that shows the text. */
    protected static void click(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull("no view shows \"" + text + "\"", view);
        view.performClick();
    }

    /** Scrolls the list until a row shows the text, as a user scrolls to a card, and returns the text's view. */
    protected static TextView scrollTo(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle(50);
            TextView found = findText(list, text);
            if (found != null) return found;
        }
        fail("no row of the list shows \"" + text + "\"");
        return null;
    }

    /** A tap on the view: the view, or the nearest enclosing view that handles clicks, gets the click. */
    protected static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    /** The visible views under the view that match, in layout order. */
    protected static List<View> views(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(root, match, found);
        return found;
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), match, found);
        }
    }
}
