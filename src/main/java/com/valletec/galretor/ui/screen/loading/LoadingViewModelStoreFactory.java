/*
 * Wraps the given component as a Koin ViewModelOwner. The component serves as the
 * ViewModelStoreOwner, and also as the saved-state owner when it implements
 * SavedStateRegistryOwner.
 */
package com.valletec.galretor.ui.screen.loading;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import mh.a_2;

import app.util2.i_2;

public final class LoadingViewModelStoreFactory extends i_2 implements a_2 {
    public final ComponentCallbacks $this_viewModel;

    public LoadingViewModelStoreFactory(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_viewModel = componentCallbacks;
    }

    @Override
    public Object e() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        // The cast throws ClassCastException for a component without a ViewModelStore. An
        // AppCompatActivity owns one and is also a SavedStateRegistryOwner, so for LoadingActivity
        // neither value is null.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) componentCallbacks;
        SavedStateRegistryOwner stateRegistryOwner = componentCallbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) componentCallbacks : null;
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        return new org.koin.androidx.viewmodel.ViewModelOwner(storeOwner, stateRegistryOwner);
    }
}
