/*
 * Supplies the ViewModelOwner that ActivityViewModelProvider needs. It uses the component as the
 * ViewModelStoreOwner. It also uses the component as the saved-state registry owner when it
 * implements SavedStateRegistryOwner, and null otherwise.
 */
package com.valletec.galretor.ui.screen.pokemon.ability;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import functions.ActionCallback;

import org.koin.androidx.viewmodel.ViewModelOwner;

import app.util2.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreFactory extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks callbacks;

    @Override
    public Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // The cast throws ClassCastException for a component that is not a ViewModelStoreOwner;
        // the ability activity passes itself here.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) componentCallbacks;
        SavedStateRegistryOwner registryOwner = componentCallbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) componentCallbacks : null;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore store = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new ViewModelOwner(storeOwner, registryOwner);
    }

    public ViewModelStoreFactory(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
