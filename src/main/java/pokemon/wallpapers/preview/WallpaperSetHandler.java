/*
 * Applies a newly delivered wallpaper bitmap to the preview view, but only when the bitmap belongs
 * to the page the pager currently shows. It takes the wallpaper id and the bitmap, looks up the
 * adapter item at the current pager position and compares the ids. Bitmaps that arrive late for
 * pages the user has already left are therefore dropped.
 */
package pokemon.wallpapers.preview;

import android.graphics.Bitmap;

import app.ext.PagingAdapterExtKt;
import app.pokemon.paging.PageBase;
import app.pokemon.paging.WallpaperItem;

import databinding.PokemonWallpapersPreviewBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import ads.internal.Intrinsics;

import kotlin.Unit;

public final class WallpaperSetHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
  public final PokemonWallpapersPreviewFragment fragment;
  public final PokemonWallpapersPreviewBinding binding;

  public WallpaperSetHandler(PokemonWallpapersPreviewFragment pokemonWallpapersPreviewFragment, PokemonWallpapersPreviewBinding pokemonWallpapersPreviewBinding) {
    super(2);
    this.fragment = pokemonWallpapersPreviewFragment;
    this.binding = pokemonWallpapersPreviewBinding;
  }

  @Override
  public Unit invoke(Object id, Object wallpaper) {
    int intValue = ((Number) id).intValue();
    Bitmap bitmap = (Bitmap) wallpaper;
    Intrinsics.h(bitmap, "wallpaper");
    PokemonWallpapersPreviewFragment.Companion companion = PokemonWallpapersPreviewFragment.Companion;
    PageBase shown = PagingAdapterExtKt.itemAt(this.fragment.adapter, this.binding.viewPager2.getCurrentItem());
    // Example: if the current page holds wallpaper 12 and a bitmap for id 9 arrives, nothing
    // changes. A null item or one that is not a wallpaper also fails the instanceof test.
    if (shown instanceof WallpaperItem && intValue == ((WallpaperItem) shown).wallpaper.id) {
      this.binding.wallpaperView.setWallpaper(bitmap);
    }
    return Unit.INSTANCE;
  }
}
