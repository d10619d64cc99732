/*
 * Long-press handler that opens the liked-wallpapers screen unless the context already is that
 * screen.
 */
package ui.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valletec.galretor.ui.screen.pokemon.wallpapers.liked.LikedPokemonWallpapersActivity;

public final class WallpaperLikeLongClickListener implements View.OnLongClickListener {
    public final Context context;

    public WallpaperLikeLongClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        final Context context = this.context;
        // Skipping the start while already on that activity avoids stacking a second copy of it.
        if (!(context instanceof LikedPokemonWallpapersActivity)) {
            context.startActivity(new Intent(context, LikedPokemonWallpapersActivity.class));
        }
        // Returns true in both cases, so the view treats the long press as handled.
        return true;
    }
}
