/*
 * No-argument callback that starts a ViewModelLaunchBlock coroutine for the fragment's view model.
 * It launches through launchSafelyOn in the view model's viewModelScope, on the view model's
 * dispatcher, so the work is cancelled when the view model is cleared.
 */
package app.pokemon.list;

import app.ext.CoroutineScopeExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

public final class ViewModelCollectorLambda extends Lambda implements Function0 {
    public final DailyWeatherFragment fragment;

    public ViewModelCollectorLambda(DailyWeatherFragment dailyWeatherFragment) {
        super(0);
        this.fragment = dailyWeatherFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DailyWeatherViewModel viewModel = this.fragment.getViewModel();
        CoroutineScopeExtKt.launchSafelyOn(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, new ViewModelLaunchBlock(viewModel, null));
        return Unit.INSTANCE;
    }
}
