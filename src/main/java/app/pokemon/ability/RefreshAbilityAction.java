/*
 * Restarts loading for one fragment: e() gets that fragment's view model through its lazy,
 * creating it if needed, and calls fetchAll. It holds a reference to the fragment for as long as
 * the action exists.
 */
package app.pokemon.ability;

import dh.n_2;

import app.util2.i_2;

public final class RefreshAbilityAction extends i_2 implements mh.a_2 {

  public final PokemonAbilityFragment fragment;

  public RefreshAbilityAction(PokemonAbilityFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object e() {
    PokemonAbilityFragment fragment2 = this.fragment;
    int defaultValue = PokemonAbilityFragment.DEFAULT_VALUE;
    PokemonAbilityFragmentViewModel viewModel = fragment2.getAbilityViewModel();
    viewModel.fetchAll();
    return n_2.a;
  }
}
