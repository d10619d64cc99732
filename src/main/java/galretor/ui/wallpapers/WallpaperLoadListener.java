/*
 * Glide request listener that forwards a loaded bitmap, paired with the wallpaper's id, to the
 * stored callback. Both methods return false, so Glide still puts the resource or the error
 * drawable on the target itself.
 */
package galretor.ui.wallpapers;

import android.graphics.Bitmap;

import app.model.PokemonWallpaper;

import com.bumptech.glide.load.DataSource;

import kotlin.Unit;

import mh.p_2;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

public final class WallpaperLoadListener implements RequestListener
{
    public final p_2<Integer, Bitmap, Unit> onImageLoaded;
    public final PokemonWallpaper wallpaper;

    public WallpaperLoadListener(p_2<? super Integer, ? super Bitmap, Unit> pair, PokemonWallpaper pokemonWallpaper)
    {
        this.onImageLoaded = (p_2<Integer, Bitmap, Unit>) pair;
        this.wallpaper = pokemonWallpaper;
    }

    @Override public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z)
    {
        Bitmap bitmap = (Bitmap) obj;
        // A null resource skips the callback, and Glide still goes on to handle the target.
        if (bitmap == null) {
            return false;
        }
        this.onImageLoaded.m(Integer.valueOf(this.wallpaper.id), bitmap);
        return false;
    }

    @Override public boolean onLoadFailed(GlideException exception, Object obj, Target target, boolean z)
    {
        return false;
    }
}
