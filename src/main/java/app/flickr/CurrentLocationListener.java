package app.flickr;

import android.location.Location;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.paging2.ResumeHelper;

import kotlinx.coroutines.CancellableContinuation;

import logging.Logger2;

public final class CurrentLocationListener implements Consumer<Location> {

    public final CancellableContinuation continuation;

    public CurrentLocationListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Location location) {
        CancellableContinuation continuation = this.continuation;
        // The value is passed on without a null check.
        Intrinsics.checkNotNullParameter(continuation, "$continuation");
        String message = Intrinsics.stringPlus("Received a location update from getCurrentLocation(): ", location);
        Logger2.printer.print(message);
        // Resumes the waiting caller with the location it was handed, unless a racing source already has.
        if (continuation.isActive()) ResumeHelper.resume(continuation, location);
    }
}
