/*
 * Opens the Pokemon details search dialog for one Pokemon, keyed by its pokedexId. It uses the
 * hosting activity's support fragment manager rather than the fragment's child manager, so the
 * dialog belongs to the activity. requireActivity throws IllegalStateException if the fragment is
 * not attached when the action runs.
 */
package pokemon.wallpapers.preview;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.model.Pokemon;

import ads.internal.Intrinsics;

import app.quarevia.PokemonDetailsSearchDialogFragment;

import kotlin.Unit;

public final class ShowFragmentAction extends Lambda implements Function0 {
  public final PokemonWallpapersPreviewFragment fragment;
  public final Pokemon pokemon;

  public ShowFragmentAction(PokemonWallpapersPreviewFragment pokemonWallpapersPreviewFragment, Pokemon pokemon) {
    super(0);
    this.fragment = pokemonWallpapersPreviewFragment;
    this.pokemon = pokemon;
  }

  @Override
  public Object invoke() {
    FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
    Intrinsics.g(fragmentManager, "requireActivity().supportFragmentManager");
    PokemonDetailsSearchDialogFragment.newInstance(this.pokemon.pokedexId, fragmentManager);
    return Unit.INSTANCE;
  }
}
