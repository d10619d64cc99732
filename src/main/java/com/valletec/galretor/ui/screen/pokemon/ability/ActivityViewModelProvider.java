/*
 * Builds the ability screen's view model on demand. invoke asks the owner producer for a Koin
 * ViewModelOwner, takes its store owner, and gets PokemonAbilityActivityViewModel from a
 * ViewModelProvider whose factory resolves through the given component's Koin scope.
 */
package com.valletec.galretor.ui.screen.pokemon.ability;

import android.content.ComponentCallbacks;

import functions.ActionCallback;

import org.koin.core.qualifier.Qualifier;

import app.util2.LambdaBase;
import kotlin.jvm.internal.Reflection;

import app.pokemon.ability.PokemonAbilityActivityViewModel;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ActivityViewModelProvider extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks callbacks;
    public final ActionCallback storeFactory;

    @Override
    public Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        ActionCallback actionCallback = this.storeFactory;
        // The cast requires the producer to return a ViewModelOwner; any other result throws
        // ClassCastException here.
        ViewModelStoreOwner storeOwner = ((ViewModelOwner) actionCallback.invoke()).getStoreOwner();
        // ViewModelProvider.get returns the instance already held in the store when one exists, so
        // calls against the same owner share one view model.
        return new ViewModelProvider(storeOwner, GetViewModelFactoryKt.getViewModelFactory(storeOwner, Reflection.getOrCreateKotlinClass(PokemonAbilityActivityViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(componentCallbacks))).get(PokemonAbilityActivityViewModel.class);
    }

    public ActivityViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, ActionCallback ownerProducer, ActionCallback parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.storeFactory = ownerProducer;
    }
}
