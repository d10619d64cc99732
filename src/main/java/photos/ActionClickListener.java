/*
 * Click listener that runs a stored ActionCallback; kind only selects which branch runs, and both
 * branches check the callback and then invoke it.
 */
package photos;

import android.view.View;

import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.view.PokemonWallpapersPreviewBottomSheet;

import ads.internal.Intrinsics;

import callbacks.ActionCallback;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionCallback callback;
    /**
     * 0 is the item-click case; every other value is handled alike by the default branch.
     */
    public final int kind;

    public ActionClickListener(final ActionCallback callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        // Any kind other than 0 takes the default branch, so the value only changes the name
        // string handed to the null check, not what runs.
        switch (kind) {
            case 0 -> {
                final ActionCallback onItemClicked = callback;
                Intrinsics.checkParameterNotNull(onItemClicked, "$onItemClicked");
                onItemClicked.invoke();
            }
            default -> {
                final ActionCallback onWallpaperShared = callback;
                final int sheetId = PokemonWallpapersPreviewBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkParameterNotNull(onWallpaperShared, "$onWallpaperShared");
                onWallpaperShared.invoke();
            }
        }
    }
}
