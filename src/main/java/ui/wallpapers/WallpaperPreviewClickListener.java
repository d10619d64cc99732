/*
 * Click listener that opens the preview screen for one wallpaper. A type of 0 takes the first
 * switch branch and any other value takes the default. Both branches check the wallpaper and
 * context for null and then call the preview activity's start with the wallpaper id.
 */
package ui.wallpapers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.model.PokemonWallpaper;

import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.PokemonWallpapersPreviewActivity;

import ui.wallpaper2.PokemonWallpaperAdapter;

public final class WallpaperPreviewClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;
    public final PokemonWallpaper wallpaper;

    @Override
    public final void onClick(View view) {
        // Every type opens the same preview screen.
        switch (type) {
            case 0:
                {
                    Context context = this.context;
                    PokemonWallpaper wallpaper = this.wallpaper;
                    // A null wallpaper throws NullPointerException here, before any screen opens.
                    Intrinsics.checkNotNullParameter(wallpaper, "$pokemonWallpaper");
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // Only the id is passed on, not the wallpaper object, so the preview receives
                    // just that number.
                    PokemonWallpapersPreviewActivity.start(context, wallpaper.id);
                    return;
                }
            default:
                {
                    Context context = this.context;
                    PokemonWallpaper wallpaper = this.wallpaper;
                    int viewType = PokemonWallpaperAdapter.WallpaperViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(wallpaper, "$pokemonWallpaper");
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    PokemonWallpapersPreviewActivity.start(context, wallpaper.id);
                    return;
                }
        }
    }

    /**
     * WallpaperAdapter builds this with type 0 and the row's context.
     */
    public WallpaperPreviewClickListener(Context context, PokemonWallpaper wallpaper, int type) {
        this.type = type;
        this.context = context;
        this.wallpaper = wallpaper;
    }
}
