package extensions;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.SearchView;

/**
 * Colours the Pokémon list's search view to match the Pokémon at the top of the list.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static void setSearchViewColor(SearchView searchView, int color) {
        searchView.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
