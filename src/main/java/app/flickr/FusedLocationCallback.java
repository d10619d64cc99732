/*
 * Receives a fused location result and, if the waiting coroutine is still active, resumes it with
 * the first location of a non-empty result. It then removes itself from the client's fused
 * updates, whether or not a location was delivered.
 */
package app.flickr;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.paging2.ResumeHelper;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.location.LocationCallback;

import kotlinx.coroutines.CancellableContinuation;

import logging.Logger2;

public final class FusedLocationCallback extends LocationCallback {
    public final CancellableContinuation<Location> continuation;
    public final LocationRepository client;

    public FusedLocationCallback(CancellableContinuation<? super Location> continuation, LocationRepository client) {
        // The wildcard type is cast so that resume can be called with a Location.
        this.continuation = (CancellableContinuation<Location>) continuation;
        this.client = client;
    }

    @Override
    public void onLocationResult(final LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        List<Location> locations = locationResult.getLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "locationResult.locations");
        // With an empty result, the continuation is not resumed here.
        if (!locations.isEmpty()) {
            final Location location = CollectionsKt.first(locations);
            final String stringPlus = Intrinsics.stringPlus("Received a location update from FusedLocationProviderClient: ", location);
            Logger2.printer.print(stringPlus);
            // The isActive check prevents resuming a continuation that was already resumed or
            // cancelled.
            if (continuation.isActive()) ResumeHelper.resume(continuation, location);
        }
        // Updates are removed after the first result, empty or not.
        this.client.fusedClient.removeLocationUpdates(this);
    }
}
