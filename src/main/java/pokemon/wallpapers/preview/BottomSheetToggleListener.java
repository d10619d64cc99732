/*
 * Drives the preview's bottom sheet from a checkable control. Checking hides the sheet and
 * lightens the overlays; unchecking expands it and darkens them. The fragment's behavior field is
 * read at toggle time, so the fragment must assign it before the first change.
 */
package pokemon.wallpapers.preview;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import databinding.PokemonWallpapersPreviewBinding;

import ads.internal.Intrinsics;

public final class BottomSheetToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final PokemonWallpapersPreviewFragment fragment;
  public final PokemonWallpapersPreviewBinding binding;

  public BottomSheetToggleListener(PokemonWallpapersPreviewFragment fragment, PokemonWallpapersPreviewBinding pokemonWallpapersPreviewBinding) {
    this.fragment = fragment;
    this.binding = pokemonWallpapersPreviewBinding;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    PokemonWallpapersPreviewFragment pokemonWallpapersPreviewFragment = this.fragment;
    PokemonWallpapersPreviewBinding pokemonWallpapersPreviewBinding = this.binding;
    PokemonWallpapersPreviewFragment.Companion companion = PokemonWallpapersPreviewFragment.Companion;
    Intrinsics.h(pokemonWallpapersPreviewFragment, "this$0");
    Intrinsics.h(pokemonWallpapersPreviewBinding, "$this_with");
    BottomSheetBehavior<View> behavior = pokemonWallpapersPreviewFragment.behavior;
    // If behavior is still null, this ends in a throw before any view is touched.
    if (behavior == null) {
      Intrinsics.p("behavior");
      throw null;
    }
    // In BottomSheetBehavior, 5 is STATE_HIDDEN and 3 is STATE_EXPANDED.
    behavior.setState(isChecked ? 5 : 3);
    // Checked gives dim 0 and fade 0.25; unchecked sets both to 0.5.
    pokemonWallpapersPreviewBinding.dimView.setAlpha(isChecked ? 0.0f : 0.5f);
    pokemonWallpapersPreviewBinding.fadeView.setAlpha(isChecked ? 0.25f : 0.5f);
  }
}
