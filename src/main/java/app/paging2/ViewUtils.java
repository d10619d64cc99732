package app.paging2;

import android.view.View;

/**
 * The app's view visibility helpers. A shown flag maps to VISIBLE and a hidden one to GONE, so a
 * hidden view takes no room in its layout.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public static int visibilityOf(boolean visible) {
        return toVisibility(visible);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
