// Test host support (not app code): Robolectric 4.18.1's own ShadowWallpaperManager is built against
// SDK 36 and names android.app.wallpaper.WallpaperDescription (new in SDK 36) in its fields and
// methods; the SDK 35 android-all jar has no such class, so reading the shadow's methods at
// WallpaperManager's class init threw NoClassDefFoundError. This shadow takes its place for the one
// call the app makes: the real getInstance and setBitmap(Bitmap) run, and the four-argument
// setBitmap they end in keeps the bitmap per screen, as Robolectric's shadow does, for a test to read.
package host;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowHostWallpaperManager {
    private static Bitmap homeScreenImage;
    private static Bitmap lockScreenImage;
    private static int wallpaperId;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) homeScreenImage = fullImage;
        if ((which & WallpaperManager.FLAG_LOCK) != 0) lockScreenImage = fullImage;
        return ++wallpaperId;
    }

    /** The bitmap last set on the home screen (FLAG_SYSTEM) or lock screen (FLAG_LOCK), or null. */
    public static Bitmap getBitmap(int which) {
        return which == WallpaperManager.FLAG_LOCK ? lockScreenImage : homeScreenImage;
    }

    /** Nothing set (Robolectric resets only its own shadows between tests). */
    public static void reset() {
        homeScreenImage = null;
        lockScreenImage = null;
        wallpaperId = 0;
    }
}
