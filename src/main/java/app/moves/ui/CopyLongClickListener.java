/*
 * Shows the wallpaper confirmation dialog for the owning item's wallpaper on a long press, and
 * returns true so the long press is consumed and no ordinary click follows.
 */
package app.moves.ui;

import android.content.Context;
import android.view.View;
import app.ui3.WallpaperHelper;

public final class CopyLongClickListener implements View.OnLongClickListener {
    public final Context context;
    public final PokemonWallpaperItem owner;

    @Override
    public final boolean onLongClick(View v) {
        WallpaperHelper.INSTANCE.showWallpaperConfirmDialog(context, owner.getPokemonWallpaper());
        return true;
    }

    public CopyLongClickListener(Context context, PokemonWallpaperItem owner) {
        this.context = context;
        this.owner = owner;
    }

}
