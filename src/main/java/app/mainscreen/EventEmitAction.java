/*
 * When invoked, posts the Loading state to the view model's mutableState and returns n_2.a. It has
 * no other effect.
 */
package app.mainscreen;

import app.util2.LambdaBase;

import dh.n_2;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EventEmitAction extends LambdaBase<Unit> implements Function0<Unit> {
    public final MainViewModel2 viewModel;

    public EventEmitAction(MainViewModel2 mainViewModel2) {
        super(0);
        this.viewModel = mainViewModel2;
    }

    @Override public Unit invoke() {
        viewModel.mutableState.postValue(MainViewModel2.UiState.Loading.INSTANCE);
        return n_2.a;
    }
}
