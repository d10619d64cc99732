/*
 * Turns the given callbacks into a Koin ViewModelOwner, which AbilityViewModelProvider uses as its
 * store producer. The callbacks object must also be a ViewModelStoreOwner; a fragment or activity
 * is both.
 */
package app.pokemon.ability;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.i_2;

import ads.internal.q7_2;

public final class ViewModelStoreProvider extends i_2 implements mh.a_2 {
  public final ComponentCallbacks callbacks;

  public ViewModelStoreProvider(ComponentCallbacks componentCallbacks) {
    super(0);
    this.callbacks = componentCallbacks;
  }

  @Override
  public Object e() {
    ComponentCallbacks componentCallbacks = this.callbacks;
    // Throws ClassCastException if the callbacks are not a ViewModelStoreOwner.
    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) componentCallbacks;
    // The saved-state registry owner is optional and is null when the callbacks don't implement
    // it.
    androidx.savedstate.SavedStateRegistryOwner registryOwner = componentCallbacks instanceof androidx.savedstate.SavedStateRegistryOwner
        ? (androidx.savedstate.SavedStateRegistryOwner) componentCallbacks
        : null;
    q7_2.h(storeOwner, "storeOwner");
    ViewModelStore store = storeOwner.getViewModelStore();
    q7_2.g(store, "storeOwner.viewModelStore");
    return new org.koin.androidx.viewmodel.ViewModelOwner(storeOwner, registryOwner);
  }
}
