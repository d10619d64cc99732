package app.pokemon.ability;

import android.content.ComponentCallbacks;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.u0_2;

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
    u0_2 storeOwner = (u0_2) componentCallbacks;
    androidx.savedstate.c_2 registryOwner = componentCallbacks instanceof androidx.savedstate.c_2
        ? (androidx.savedstate.c_2) componentCallbacks
        : null;
    q7_2.h(storeOwner, "storeOwner");
    t0_2 store = storeOwner.p();
    q7_2.g(store, "storeOwner.viewModelStore");
    return new aj.a_2(store, registryOwner);
  }
}
