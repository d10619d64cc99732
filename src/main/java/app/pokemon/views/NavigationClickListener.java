/*
 * One click listener with three actions, picked by the constructor's actionId and target type:
 * pass an AlertItem's alert to its callback, start PopularPokemonWallpapersActivity from a
 * PokemonWallpapersPreviewFragment, or invoke a no-argument function.
 */
package app.pokemon.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valletec.galretor.ui.screen.pokemon.wallpapers.popular.PopularPokemonWallpapersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pokemon.wallpapers.preview.PokemonWallpapersPreviewFragment;

public final class NavigationClickListener implements View.OnClickListener {
  public final int actionId;
  public final Object target;

  public NavigationClickListener(Function0<Unit> receiver) {
    this.actionId = 2;
    this.target = receiver;
  }

  public NavigationClickListener(PokemonWallpapersPreviewFragment receiver) {
    this.actionId = 1;
    this.target = receiver;
  }

  public NavigationClickListener(AlertItem receiver) {
    this.actionId = 0;
    this.target = receiver;
  }

  @Override
  public final void onClick(View v) {
    // The default branch covers actionId 2; the cast holds because only the Function0 constructor
    // sets that value.
    switch (this.actionId) {
      case 0: {
        AlertItem receiver = (AlertItem) this.target;
        receiver.onClick.invoke(receiver.alert);
        return;
      }
      case 1: {
        PokemonWallpapersPreviewFragment receiver = (PokemonWallpapersPreviewFragment) this.target;
        // requireContext throws IllegalStateException if the fragment is no longer attached to a
        // context.
        Context context = receiver.requireContext();
        context.startActivity(new Intent(context, PopularPokemonWallpapersActivity.class));
        return;
      }
      default: {
        Function0<?> onSearchClicked = (Function0<?>) this.target;
        onSearchClicked.invoke();
        return;
      }
    }
  }
}
