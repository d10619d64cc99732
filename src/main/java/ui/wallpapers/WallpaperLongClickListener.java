/*
 * Long-click listener for a wallpaper row that opens WallpaperHelper's confirmation dialog for its
 * wallpaper. The type value picks one of three switch branches: 0, 1 or anything else. Each branch
 * checks that the wallpaper and context are non-null and then shows the same dialog, so the type
 * changes nothing the user sees.
 */
package ui.wallpapers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.model.PokemonWallpaper;

import app.ui3.WallpaperHelper;

import ui.wallpaper2.PokemonWallpaperAdapter;

public final class WallpaperLongClickListener implements View.OnLongClickListener {
    /**
     * WallpaperAdapter passes 0, which takes the first branch.
     */
    public final int type;
    public final Context context;
    public final PokemonWallpaper wallpaper;

    @Override
    public final boolean onLongClick(View view) {
        // Every type shows the same confirmation dialog.
        switch (type) {
            case 0:
                {
                    Context context = this.context;
                    PokemonWallpaper wallpaper = this.wallpaper;
                    // Throws NullPointerException naming $pokemonWallpaper when the listener was
                    // built with a null wallpaper, before any dialog is shown.
                    Intrinsics.checkNotNullParameter(wallpaper, "$pokemonWallpaper");
                    WallpaperHelper wallpaperHelper = WallpaperHelper.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    wallpaperHelper.showWallpaperConfirmDialog(context, wallpaper);
                    // Returning true consumes the long press, so Android does not also deliver a
                    // click to the view.
                    return true;
                }
            case 1:
                {
                    Context context = this.context;
                    PokemonWallpaper wallpaper = this.wallpaper;
                    int viewType = PokemonWallpaperAdapter.WallpaperViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(wallpaper, "$pokemonWallpaper");
                    WallpaperHelper wallpaperHelper = WallpaperHelper.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    wallpaperHelper.showWallpaperConfirmDialog(context, wallpaper);
                    return true;
                }
            default:
                {
                    Context context = this.context;
                    PokemonWallpaper wallpaper = this.wallpaper;
                    int viewType = galretor.ui.wallpapers.PokemonWallpaperAdapter.WallpaperViewHolder.viewType;
                    Intrinsics.checkNotNullParameter(wallpaper, "$pokemonWallpaper");
                    WallpaperHelper wallpaperHelper = WallpaperHelper.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    wallpaperHelper.showWallpaperConfirmDialog(context, wallpaper);
                    return true;
                }
        }
    }

    /**
     * Context and wallpaper are kept for the listener's lifetime, so a row's listener holds the
     * context until the adapter replaces or clears it.
     */
    public WallpaperLongClickListener(Context context, PokemonWallpaper wallpaper, int type) {
        this.type = type;
        this.context = context;
        this.wallpaper = wallpaper;
    }
}
