/*
 * Resolves MainActivity's MainViewModel. The store factory supplies a ViewModelOwner whose store
 * owner backs an androidx ViewModelProvider, and a Koin factory tied to the activity's Koin scope
 * builds the view model when the store has none.
 */
package com.valletec.galretor.ui.screen.main;

import org.koin.core.qualifier.Qualifier;
import android.content.ComponentCallbacks;

import mh.a_2;

import app.util2.i_2;
import app.util2.s_2;

import app.mainscreen.MainViewModel;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class MainViewModelProvider extends i_2 implements a_2 {
    public final ComponentCallbacks $this_viewModel;
    /**
     * Invoked in e(); for MainActivity it is a MainViewModelStoreFactory.
     */
    public final a_2 $storeFactory;

    public MainViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, a_2 storeFactory, a_2 parameters) {
        super(0);
        this.$this_viewModel = componentCallbacks;
        this.$storeFactory = storeFactory;
    }

    @Override
    public Object e() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        a_2 storeFactory = this.$storeFactory;
        ViewModelStoreOwner storeOwner = ((ViewModelOwner) storeFactory.invoke()).getStoreOwner();
        // get returns the stored MainViewModel if present, so after a rotation the same instance,
        // with any running jobs, comes back instead of a new one.
        return new ViewModelProvider(storeOwner, GetViewModelFactoryKt.getViewModelFactory(storeOwner, s_2.a(MainViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(componentCallbacks))).get(MainViewModel.class);
    }
}
