/*
 * Builds the ability screen's view model on demand. The store producer yields a ViewModelOwner
 * whose store owner backs a ViewModelProvider. A Koin view-model factory, made from the parameters
 * producer and the Koin scope of the given callbacks, creates the instance. The fragment wraps
 * this provider in a lazy, so e() runs once per fragment; ViewModelProvider returns the existing
 * view model if the store already holds one.
 */
package app.pokemon.ability;

import org.koin.core.qualifier.Qualifier;
import android.content.ComponentCallbacks;

import app.util2.i_2;
import app.util2.s_2;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class AbilityViewModelProvider extends i_2 implements mh.a_2 {
  public final ComponentCallbacks callbacks;
  public final mh.a_2 parametersProducer;
  public final mh.a_2 storeProducer;

  public AbilityViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, mh.a_2 storeProducer, mh.a_2 parametersProducer) {
    super(0);
    this.callbacks = componentCallbacks;
    this.storeProducer = storeProducer;
    this.parametersProducer = parametersProducer;
  }

  @Override
  public Object e() {
    ComponentCallbacks componentCallbacks = this.callbacks;
    // The store producer must yield a ViewModelOwner; any other result makes this cast throw
    // ClassCastException.
    ViewModelStoreOwner storeOwner = ((ViewModelOwner) this.storeProducer.invoke()).getStoreOwner();
    // The parameters producer is passed to the factory as it is and is not called here.
    return new ViewModelProvider(storeOwner, GetViewModelFactoryKt.getViewModelFactory(storeOwner, s_2.a(PokemonAbilityFragmentViewModel.class), null, this.parametersProducer, null, AndroidKoinScopeExtKt.getKoinScope(componentCallbacks))).get(PokemonAbilityFragmentViewModel.class);
  }
}
