package app.pokemon.ability;

import org.koin.core.qualifier.Qualifier;
import android.content.ComponentCallbacks;

import app.util2.i_2;
import app.util2.s_2;

import app.paging2.f0_2;

public final class AbilityViewModelProvider extends i_2 implements mh.a_2 {
  public final ComponentCallbacks callbacks;
  public final mh.a_2 parametersProducer;
  public final mh.a_2 storeProducer;

  /**
   * The qualifier argument is dropped, and null goes to f0_2.h in its place. Both producers are
   * passed on uninvoked along with the view model class.
   */
  public AbilityViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, mh.a_2 storeProducer, mh.a_2 parametersProducer) {
    super(0);
    this.callbacks = componentCallbacks;
    this.storeProducer = storeProducer;
    this.parametersProducer = parametersProducer;
  }

  @Override
  public Object e() {
    ComponentCallbacks componentCallbacks = this.callbacks;
    return f0_2.h(componentCallbacks, null, s_2.a(PokemonAbilityFragmentViewModel.class), this.storeProducer, this.parametersProducer);
  }
}
