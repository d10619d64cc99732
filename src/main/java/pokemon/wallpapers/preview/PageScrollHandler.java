/*
 * Moves the preview pager by a relative number of pages with smooth scrolling; the offset comes
 * from the caller as a Number.
 */
package pokemon.wallpapers.preview;

import androidx.viewpager2.widget.ViewPager2;

import databinding.PokemonWallpapersPreviewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ads.internal.Intrinsics;

import kotlin.Unit;

import app.ui.AppUtilsKt;

public final class PageScrollHandler extends Lambda<Unit> implements Function1<Object, Unit> {
  public final PokemonWallpapersPreviewBinding binding;

  public PageScrollHandler(PokemonWallpapersPreviewBinding pokemonWallpapersPreviewBinding) {
    super(1);
    this.binding = pokemonWallpapersPreviewBinding;
  }

  @Override
  public Unit invoke(Object value) {
    int intValue = ((Number) value).intValue();
    // Example: on page 4, an offset of -1 targets page 3. No clamping happens here, and the sum
    // goes straight to setCurrentItemSafely.
    int currentItem = this.binding.viewPager2.getCurrentItem() + intValue;
    ViewPager2 viewPager2 = this.binding.viewPager2;
    Intrinsics.g(viewPager2, "viewPager2");
    AppUtilsKt.setCurrentItemSafely(viewPager2, currentItem, true);
    return Unit.INSTANCE;
  }
}
