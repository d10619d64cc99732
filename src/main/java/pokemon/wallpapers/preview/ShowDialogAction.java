/*
 * A no-argument callback that applies one wallpaper through WallpaperHelper.setPokemonWallpaper,
 * passing null as the third argument, and returns Unit. The context comes from requireContext at
 * call time, which throws IllegalStateException if the fragment is detached.
 */
package pokemon.wallpapers.preview;

import kotlin.jvm.functions.Function0;
import callbacks.ActionCallback;

import kotlin.jvm.internal.Lambda;

import app.model.PokemonWallpaper;

import kotlin.Unit;

import app.ui3.WallpaperHelper;

public final class ShowDialogAction extends Lambda implements ActionCallback {
  public final PokemonWallpapersPreviewFragment fragment;
  public final PokemonWallpaper item;

  public ShowDialogAction(PokemonWallpapersPreviewFragment pokemonWallpapersPreviewFragment, PokemonWallpaper pokemonWallpaper) {
    super(0);
    this.fragment = pokemonWallpapersPreviewFragment;
    this.item = pokemonWallpaper;
  }

  @Override
  public Object invoke() {
    WallpaperHelper.INSTANCE.setPokemonWallpaper(fragment.requireContext(), item, null);
    return Unit.INSTANCE;
  }
}
