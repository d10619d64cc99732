/*
 * Turns a component into the ViewModelOwner that ViewModelResolver reads its store from.
 */
package com.valletec.galretor.ui.screen.addresses;

import kotlin.jvm.internal.Intrinsics;
import android.content.ComponentCallbacks;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import app.util2.LambdaBase;
import callbacks.ActionCallback;
import org.koin.androidx.viewmodel.ViewModelOwner;

// Wraps the owner's view model store and, when present, its saved state
public final class ViewModelStoreProvider extends LambdaBase implements ActionCallback {
  public final ComponentCallbacks owner;

  @Override
  public Object invoke() {
    ComponentCallbacks callbacks = owner;
    // The cast throws ClassCastException if the owner is not a ViewModelStoreOwner.
    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) callbacks;
    // Owners without a saved-state registry are still accepted, with null passed in its place.
    SavedStateRegistryOwner savedState = callbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) callbacks : null;
    Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
    // The store is read only to check that it is not null; the returned owner wraps the component
    // itself.
    ViewModelStore store = storeOwner.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(
      store, "storeOwner.viewModelStore");
    return new ViewModelOwner(storeOwner, savedState);
  }

  public ViewModelStoreProvider(ComponentCallbacks owner) {
    super(0);
    this.owner = owner;
  }
}
