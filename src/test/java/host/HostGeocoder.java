// Test host support (not app code): the device's geocoding service for place-name searches. On SDK 35
// Geocoder.getFromLocationName(name, max) hands a ForwardGeocodeRequest to the location service and
// waits for its callback; Robolectric's location service drops the request (its ShadowGeocoder
// answers only the listener form), so the app's search timed out. This puts a location service
// under the app's own Geocoder that answers the search from the places a test gives, and passes
// every other call on to Robolectric's service.
package host;

import android.location.Address;
import android.location.Geocoder;
import android.location.ILocationManager;
import android.location.provider.ForwardGeocodeRequest;
import android.location.provider.IGeocodeCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.util.ReflectionHelpers;

public final class HostGeocoder {
    private HostGeocoder() {}

    /**
     * From now on the geocoder finds, for a name, the given places whose locality contains it (ignoring
     * case), and no list for a name that matches none. Returns the names it is asked for, as they come.
     */
    public static List<String> answerPlaceSearches(Geocoder geocoder, Address... places) {
        ILocationManager service = ReflectionHelpers.getField(geocoder, "mService");
        List<Address> known = Arrays.asList(places);
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        Object answering = Proxy.newProxyInstance(ILocationManager.class.getClassLoader(), new Class<?>[] {ILocationManager.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("forwardGeocode")) {
                        try {
                            return method.invoke(service, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    ForwardGeocodeRequest request = (ForwardGeocodeRequest) args[0];
                    asked.add(request.getLocationName());
                    String name = request.getLocationName().toLowerCase(Locale.ROOT);
                    List<Address> found = new ArrayList<>();
                    for (Address place : known) {
                        if (found.size() < request.getMaxResults() && place.getLocality().toLowerCase(Locale.ROOT).contains(name)) found.add(place);
                    }
                    // A name that matches no place gets no list, which a geocoder may answer.
                    ((IGeocodeCallback) args[1]).onResults(found.isEmpty() ? null : found);
                    return null;
                });
        ReflectionHelpers.setField(geocoder, "mService", answering);
        return asked;
    }
}
