package galretor.ui.wallpapers;

import android.graphics.Bitmap;

import app.model.PokemonWallpaper;

import com.bumptech.glide.load.DataSource;

import kotlin.Unit;

import mh.p_2;

import n3.g_2;

import o3.h_2;

import x2.r_2;

public final class WallpaperLoadListener implements g_2
{
    public final p_2<Integer, Bitmap, Unit> onImageLoaded;
    public final PokemonWallpaper wallpaper;

    public WallpaperLoadListener(p_2<? super Integer, ? super Bitmap, Unit> pair, PokemonWallpaper pokemonWallpaper)
    {
        this.onImageLoaded = (p_2<Integer, Bitmap, Unit>) pair;
        this.wallpaper = pokemonWallpaper;
    }

    /**
     * A null resource is ignored. Otherwise the wallpaper id and bitmap go to onImageLoaded. False
     * is always returned, so the request is never marked as handled here.
     */
    @Override public boolean c(Object obj, Object obj2, h_2 target, DataSource dataSource, boolean z)
    {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap == null) {
            return false;
        }
        this.onImageLoaded.m(Integer.valueOf(this.wallpaper.id), bitmap);
        return false;
    }

    /**
     * Load failures are not passed to onImageLoaded and, like success, return false.
     */
    @Override public boolean i(r_2 exception, Object obj, h_2 target, boolean z)
    {
        return false;
    }
}
