package androidx.lifecycle;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The app's own date helpers for epoch seconds, under the name the callers use (not a lifecycle
 * class): c turns seconds into a Date, f gives the calendar year of seconds in a time zone.
 */
public final class u_2 {
    private u_2() {
    }

    public static Date c(long epochSeconds) {
        return app.time.SecondsExtKt.fromSecondsToDate(epochSeconds);
    }

    // The year can differ between zones near New Year, so it is read in the given zone.
    public static int f(long epochSeconds, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(epochSeconds * 1000L);
        return calendar.get(Calendar.YEAR);
    }
}
