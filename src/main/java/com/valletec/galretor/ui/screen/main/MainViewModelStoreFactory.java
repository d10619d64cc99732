/*
 * Wraps the component as a Koin ViewModelOwner for MainViewModelProvider. The component is the
 * ViewModelStoreOwner, and also the SavedStateRegistryOwner when it implements that interface;
 * otherwise that owner is null.
 */
package com.valletec.galretor.ui.screen.main;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import mh.a_2;

import app.util2.i_2;

public final class MainViewModelStoreFactory extends i_2 implements a_2 {
    public final ComponentCallbacks $this_viewModel;

    public MainViewModelStoreFactory(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_viewModel = componentCallbacks;
    }

    @Override
    public Object e() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        // Throws ClassCastException for a component without a ViewModelStore. MainActivity, as an
        // androidx activity, owns one and is a SavedStateRegistryOwner too.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) componentCallbacks;
        SavedStateRegistryOwner stateRegistryOwner = componentCallbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) componentCallbacks : null;
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        return new org.koin.androidx.viewmodel.ViewModelOwner(storeOwner, stateRegistryOwner);
    }
}
