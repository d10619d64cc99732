package com.valletec.galretor.ui.screen.pokemon.ability;

import android.content.ComponentCallbacks;

import functions.ActionCallback;

import org.koin.core.qualifier.Qualifier;

import app.util2.LambdaBase;
import kotlin.jvm.internal.Reflection;

import app.pokemon.ability.PokemonAbilityActivityViewModel;

import resolver.ViewModelResolver;

/**
 * Lazy factory for PokemonAbilityActivityViewModel. The resolver gets the store factory, which
 * decides whose ViewModelStore holds the instance.
 */
public final class ActivityViewModelProvider extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks callbacks;
    public final ActionCallback storeFactory;

    @Override
    public Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        ActionCallback actionCallback = this.storeFactory;
        return ViewModelResolver.getViewModel(componentCallbacks, null, Reflection.getOrCreateKotlinClass(PokemonAbilityActivityViewModel.class), actionCallback, null);
    }

    public ActivityViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, ActionCallback ownerProducer, ActionCallback parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.storeFactory = ownerProducer;
    }
}
