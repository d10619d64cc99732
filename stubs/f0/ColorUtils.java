// Stand-in: an unidentified library's Palette text-colour helper (obfuscated f0.ColorUtils; callers pass
// Kotlin's $default mask). Gives the colour for text on a swatch: the preferred colour (default white) when
// its contrast with the swatch reaches minContrast (default 4.5, WCAG AA), else black.
package f0;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int findTextColor(Palette.Swatch swatch, float minContrast, int preferredColor, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            minContrast = 4.5f;
        }
        if ((defaultsMask & 2) != 0) {
            preferredColor = Color.WHITE;
        }
        int background = swatch.getRgb() | 0xFF000000;
        return androidx.core.graphics.ColorUtils.calculateContrast(preferredColor | 0xFF000000, background) >= minContrast
                ? preferredColor : Color.BLACK;
    }
}
