/*
 * Singleton lambda that wraps the activity's shared swipe animation config in a Koin parameters
 * holder, supplied as the parameters when SwipeAnimationManager is resolved.
 */
package com.valletec.galretor.ui.screen.pokemon.ability;

import functions.ActionCallback;

import app.util2.LambdaBase;

import org.koin.core.parameter.ParametersHolderKt;

public final class SwipeAnimationConfigProvider extends LambdaBase implements ActionCallback {
    public static final SwipeAnimationConfigProvider INSTANCE = new SwipeAnimationConfigProvider();

    public SwipeAnimationConfigProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ParametersHolderKt.parametersOf(PokemonAbilityActivity.swipeAnimationConfig);
    }
}
