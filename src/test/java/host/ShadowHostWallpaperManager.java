// Test host support (not app code): Robolectric 4.18.1's own ShadowWallpaperManager is built against
// SDK 36 and names android.app.wallpaper.WallpaperDescription (new in SDK 36) in its fields and
// methods; the SDK 35 android-all jar has no such class, so reading the shadow's methods at
// WallpaperManager's class init throws NoClassDefFoundError. This shadow takes its place for the
// one call the app makes: setBitmap (all the real overloads end in the four-argument one) keeps
// the bitmap per screen, as Robolectric's shadow does, so a test can read back what was set.
package host;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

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

    @Resetter
    public static void reset() {
        homeScreenImage = null;
        lockScreenImage = null;
        wallpaperId = 0;
    }
}
