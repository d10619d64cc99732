/*
 * Resolves LoadingActivity's LoadingViewModel. It calls the store factory to get a Koin
 * ViewModelOwner and takes its ViewModelStoreOwner. It then builds a Koin view-model factory bound
 * to the activity's Koin scope and asks androidx ViewModelProvider for the instance.
 */
package com.valletec.galretor.ui.screen.loading;

import org.koin.core.qualifier.Qualifier;
import android.content.ComponentCallbacks;

import mh.a_2;

import app.util2.i_2;
import app.util2.s_2;

import app.loading.LoadingViewModel;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LoadingViewModelProvider extends i_2 implements a_2 {
    public final ComponentCallbacks $this_viewModel;
    /**
     * Called in e() to produce the ViewModelOwner; for LoadingActivity it is a
     * LoadingViewModelStoreFactory.
     */
    public final a_2 $storeFactory;

    public LoadingViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, a_2 storeFactory, a_2 parameters) {
        super(0);
        this.$this_viewModel = componentCallbacks;
        this.$storeFactory = storeFactory;
    }

    @Override
    public Object e() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        a_2 storeFactory = this.$storeFactory;
        ViewModelStoreOwner storeOwner = ((ViewModelOwner) storeFactory.invoke()).getStoreOwner();
        // ViewModelProvider.get returns the instance already in the owner's store if there is one.
        // So the Koin factory builds a LoadingViewModel only when the store has none, for example
        // on first launch but not after a rotation.
        return new ViewModelProvider(storeOwner, GetViewModelFactoryKt.getViewModelFactory(storeOwner, s_2.a(LoadingViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(componentCallbacks))).get(LoadingViewModel.class);
    }
}
