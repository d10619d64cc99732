// Adapter: the palette helper that picks a swatch's readable text colour (`findTextColor` with the
// Kotlin `$default` mask; both optional arguments unused by the callers), handed on to
// androidx.palette's Palette.Swatch.getBodyTextColor, as data/migrations/SnackbarPaletteListener does.
package f0;

import androidx.palette.graphics.Palette;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int findTextColor(Palette.Swatch swatch, float minContrast, int fallback, int mask) {
        return swatch.getBodyTextColor();
    }
}
